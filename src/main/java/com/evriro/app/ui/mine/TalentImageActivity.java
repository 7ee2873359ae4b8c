/*
 * Shows a fixed remote image under a title, with a back button. Once the layout's views are bound,
 * initEventAndData sets the title and has Glide load url into ivImg; ButterKnife wires the back
 * view's click to onClick.
 */
package com.evriro.app.ui.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;
import com.evriro.app.component.GlideApp;

public class TalentImageActivity extends SimpleActivity {
    String url="https://cdn.example/other/drqy.png";
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tool_title)
    TextView toolTitle;
    @Override
    protected int getLayout() {
        return R.layout.aty_talent_image;
    }

    @Override
    protected void initEventAndData() {
        toolTitle.setText("等级权益");
        // With AUTOMATIC, Glide decides per source which data to keep in its disk cache, so later
        // visits can skip the download.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // ivImg and toolTitle must already be bound at this point, or these calls fail with a null
        // view.
        GlideApp.with(mContext)
                .load(url)
                .apply(options)
                .into(ivImg);
    }



    @Override
    protected void beforeSetContentView() {

    }

    /**
     * Called with no argument by the generated binding's listener on the back view.
     */
    @OnClick(R.id.back)
    public void onClick() {
        onBackPressedSupport();
    }
}
