/*
 * Looks up the views of the fragment's layout in a given root, writes them into the MineFragmentV4
 * fields, and sends clicks from eleven of those views to the fragment's single onClick method. The
 * constructor does all the binding in one pass. Every clickable view is also kept in a private
 * field of this object, so unbind can later clear both the fragment's fields and those views'
 * listeners. The two steps must run in that order, once each: unbind throws if it is called again.
 */
package com.evriro.app.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.evriro.app.R;
import com.evriro.app.widget.CircleImageView;
import com.zhy.view.flowlayout.FlowLayout;

public class MineFragmentV4_ViewBinding implements Unbinder {
    /**
     * Holds the fragment that receives the views and clicks. unbind sets it to null, and that null
     * is what makes a second unbind call throw.
     */
    private MineFragmentV4 target;

    /**
     * Each of these eleven fields keeps a view that was given a click listener, so unbind can
     * detach it. Six of them (attention, fans, treasure, publishLin, channelLin, preferLin) are
     * held only here, because the fragment has no field for them.
     */
    private View view7f0a02f3;
    private View view7f0a03dd;
    private View view7f0a0268;
    private View view7f0a00ae;
    private View view7f0a021e;
    private View view7f0a0062;
    private View view7f0a0165;
    private View view7f0a02a0;
    private View view7f0a0346;
    private View view7f0a00ad;
    private View view7f0a0337;

    /**
     * Every lookup is required: Utils throws IllegalStateException, quoting the description
     * string, when the id is missing from source or the view is not of the requested type. A
     * layout that drops or retypes any of these ids therefore fails while binding, not at first
     * use.
     */
    public MineFragmentV4_ViewBinding(final MineFragmentV4 target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // For views that are both a field and a click source, finding and casting are done as
        // separate steps so the same raw view can be stored and given a listener.
        view = Utils.findRequiredView(source, R.id.mineEdt, "field 'mineEdt' and method 'onClick'");
        target.mineEdt = Utils.castView(view, R.id.mineEdt, "field 'mineEdt'", TextView.class);
        view7f0a02f3 = view;
        // The debouncing listener passes doClick through only when no other debounced click is
        // pending, so a rapid double tap reaches onClick once. The clicked view is passed on, and
        // the fragment tells the eleven sources apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The field name and the layout id differ here (ivSetting and setting), as they do for
        // tvEnergy/userEnergy, tvCheck/check, imgBg/img_background, appBarLayout/app_bar and
        // swipeRefreshLayout/swipe_refresh. Renaming one side means updating this string pair as
        // well.
        view = Utils.findRequiredView(source, R.id.setting, "field 'ivSetting' and method 'onClick'");
        target.ivSetting = Utils.castView(view, R.id.setting, "field 'ivSetting'", ImageView.class);
        view7f0a03dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.ivShareCard, "field 'ivShareCard' and method 'onClick'");
        target.ivShareCard = Utils.castView(view, R.id.ivShareCard, "field 'ivShareCard'", ImageView.class);
        view7f0a0268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These views get no listener and are not stored here, so unbind only has to null the
        // fragment's field for them.
        target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.userEnergy, "field 'tvEnergy'", TextView.class);
        target.userSex = Utils.findRequiredViewAsType(source, R.id.userSex, "field 'userSex'", ImageView.class);
        target.userSign = Utils.findRequiredViewAsType(source, R.id.userSign, "field 'userSign'", ExpandableTextView.class);
        target.userTagLin = Utils.findRequiredViewAsType(source, R.id.userTagLin, "field 'userTagLin'", FlowLayout.class);

        target.attNum = Utils.findRequiredViewAsType(source, R.id.attNum, "field 'attNum'", TextView.class);
        target.fansNum = Utils.findRequiredViewAsType(source, R.id.fansNum, "field 'fansNum'", TextView.class);
        target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check, "field 'tvCheck' and method 'onClick'");
        target.tvCheck = Utils.castView(view, R.id.check, "field 'tvCheck'", TextView.class);
        view7f0a00ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_background, "field 'imgBg' and method 'onClick'");
        target.imgBg = Utils.castView(view, R.id.img_background, "field 'imgBg'", ImageView.class);
        view7f0a021e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.fansTip = Utils.findRequiredViewAsType(source, R.id.fansTip, "field 'fansTip'", TextView.class);
        target.likeTip = Utils.findRequiredViewAsType(source, R.id.likeTip, "field 'likeTip'", TextView.class);

        target.talentLin = Utils.findRequiredViewAsType(source, R.id.talentLin, "field 'talentLin'", LinearLayout.class);
        target.ivTalentTag = Utils.findRequiredViewAsType(source, R.id.ivTalentTag, "field 'ivTalentTag'", ImageView.class);
        target.tvTalentTag = Utils.findRequiredViewAsType(source, R.id.tvTalentTag, "field 'tvTalentTag'", TextView.class);

        target.recyclerViewFunction = Utils.findRequiredViewAsType(source, R.id.recyclerViewFunction, "field 'recyclerViewFunction'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        // These views only forward clicks; the description names only the method, because no field
        // is written for them.
        view = Utils.findRequiredView(source, R.id.attention, "method 'onClick'");
        view7f0a0062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fans, "method 'onClick'");
        view7f0a0165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.treasure, "method 'onClick'");
        view7f0a02a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.publishLin, "method 'onClick'");
        view7f0a0346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.channelLin, "method 'onClick'");
        view7f0a00ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.preferLin, "method 'onClick'");
        view7f0a0337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and cleared before any field is touched, so a second call finds it
        // null and throws instead of clearing things twice.
        MineFragmentV4 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point each bound field of the fragment is null, and any code in the fragment
        // that reads them without a check would throw NullPointerException.
        target.toolbar = null;
        target.mineEdt = null;
        target.ivSetting = null;
        target.ivShareCard = null;

        target.userHead = null;
        target.userName = null;
        target.tvEnergy = null;

        target.userSex = null;
        target.userSign = null;
        target.userTagLin = null;

        target.attNum = null;
        target.fansNum = null;
        target.likeNum = null;
        target.tvCheck = null;
        target.appBarLayout = null;
        target.title = null;

        target.imgBg = null;
        target.fansTip = null;
        target.likeTip = null;

        target.talentLin = null;
        target.ivTalentTag = null;
        target.tvTalentTag = null;

        target.recyclerViewFunction = null;
        target.swipeRefreshLayout = null;

        // Each anonymous listener captures target, so a view that outlives the binding would keep
        // the fragment reachable until its listener is removed. Afterwards the stored field is
        // dropped too.
        view7f0a02f3.setOnClickListener(null);
        view7f0a02f3 = null;
        view7f0a03dd.setOnClickListener(null);
        view7f0a03dd = null;
        view7f0a0268.setOnClickListener(null);
        view7f0a0268 = null;
        view7f0a00ae.setOnClickListener(null);
        view7f0a00ae = null;
        view7f0a021e.setOnClickListener(null);
        view7f0a021e = null;
        view7f0a0062.setOnClickListener(null);
        view7f0a0062 = null;
        view7f0a0165.setOnClickListener(null);
        view7f0a0165 = null;
        view7f0a02a0.setOnClickListener(null);
        view7f0a02a0 = null;
        view7f0a0346.setOnClickListener(null);
        view7f0a0346 = null;
        view7f0a00ad.setOnClickListener(null);
        view7f0a00ad = null;
        view7f0a0337.setOnClickListener(null);
        view7f0a0337 = null;
    }
}
