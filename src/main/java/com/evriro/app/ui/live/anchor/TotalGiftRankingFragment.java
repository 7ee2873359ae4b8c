package com.evriro.app.ui.live.anchor;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evriro.app.R;
import com.evriro.app.base.SimpleDialogFragment;
import com.evriro.app.ui.live.LiveGiftRanking;
import com.evriro.app.utils.ContextUtils;

/**
 * Dialog over the broadcaster screen (MyPushActivity's gift button) that holds the anchor's gift
 * ranking, a LiveGiftRanking with no time bounds. Like GiftFragment it is a right-side panel in
 * landscape and a bottom sheet in portrait.
 */
public class TotalGiftRankingFragment extends SimpleDialogFragment {

    public static TotalGiftRankingFragment newInstance() {
        Bundle args = new Bundle();
        TotalGiftRankingFragment fragment = new TotalGiftRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the dialog is created, so it stays in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogActivity);
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_total_gift_ranking;
    }

    @Override
    protected void initEventAndData() {
        // The page belongs to the child fragment manager, so it lives inside this dialog. 0 and 0
        // mean no start and no end: the whole ranking.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.rankingContainer, LiveGiftRanking.newInstance(0, 0))
                .commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        int width = ContextUtils.getSreenWidth(mContext);
        int height = ContextUtils.getSreenHeight(mContext);

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (ContextUtils.isHorizontalScreen(mContext)) {
            lp.windowAnimations = R.style.right_menu_animation;
            lp.width = (width / 5) * 2;
            lp.height = height;
            lp.gravity = Gravity.RIGHT | Gravity.END;
        } else {
            lp.windowAnimations = R.style.bottom_menu_animation;
            lp.gravity = Gravity.BOTTOM;
            lp.width = width;
            lp.height = height / 2;
        }
        window.setAttributes(lp);
    }
}
