/*
 * ButterKnife binder for the activity. The constructor assigns the seven view fields from the
 * given root and sends clicks on three views to the activity's onClick. It keeps those three views
 * so unbind can detach their listeners. It must run after the layout is set, because each required
 * lookup throws when an id is missing. unbind clears every field and listener and may run only
 * once.
 */
package com.evriro.app.ui.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.evriro.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommunityInformationActivity_ViewBinding implements Unbinder {
  private CommunityInformationActivity target;

  private View ivCommunityEdtImgView;

  private View tvEdtInfoView;

  private View ivBackView;

  @UiThread
  public CommunityInformationActivity_ViewBinding(CommunityInformationActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityInformationActivity_ViewBinding(final CommunityInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivCommunityImg, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDongTai = Utils.findRequiredViewAsType(source, R.id.tvDongTai, "field 'tvDongTai'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlow, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", ExpandableTextView.class);
    target.recyclerViewDataCenter = Utils.findRequiredViewAsType(source, R.id.recyclerViewData, "field 'recyclerViewDataCenter'", RecyclerView.class);
    target.recyclerViewManager = Utils.findRequiredViewAsType(source, R.id.recyclerViewManager, "field 'recyclerViewManager'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivCommunityEdtImg, "method 'onClick'");
    ivCommunityEdtImgView = view;
    // Debouncing listeners drop rapid repeat taps, which stops the picker or editor from opening
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdtInfo, "method 'onClick'");
    tvEdtInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityInformationActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDongTai = null;
    target.tagFlowLayout = null;
    target.tvInfo = null;
    target.recyclerViewDataCenter = null;
    target.recyclerViewManager = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    ivCommunityEdtImgView.setOnClickListener(null);
    ivCommunityEdtImgView = null;
    tvEdtInfoView.setOnClickListener(null);
    tvEdtInfoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
