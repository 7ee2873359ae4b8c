package com.evriro.app.ui.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
    this.target = target;

    target.fansLl = Utils.findRequiredViewAsType(source, R.id.fans_ll, "field 'fansLl'", RelativeLayout.class);
    target.fansCount = Utils.findRequiredViewAsType(source, R.id.fans_count, "field 'fansCount'", TextView.class);
    target.commentLl = Utils.findRequiredViewAsType(source, R.id.msg_ll, "field 'commentLl'", RelativeLayout.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.msg_count, "field 'commentCount'", TextView.class);
    target.likeLl = Utils.findRequiredViewAsType(source, R.id.like_ll, "field 'likeLl'", RelativeLayout.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.fkMsgLl = Utils.findRequiredViewAsType(source, R.id.fk_ll, "field 'fkMsgLl'", LinearLayout.class);
    target.sysMsgLl = Utils.findRequiredViewAsType(source, R.id.system_ll, "field 'sysMsgLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fansLl = null;
    target.fansCount = null;
    target.commentLl = null;
    target.commentCount = null;
    target.likeLl = null;
    target.likeCount = null;
    target.fkMsgLl = null;
    target.sysMsgLl = null;
  }
}
