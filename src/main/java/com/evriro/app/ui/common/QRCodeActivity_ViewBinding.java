/*
 * ButterKnife binding for QRCodeActivity's image view and save layout. The constructor looks both
 * up by id, in the decor view when no source is given, and throws if either is missing or has the
 * wrong type. unbind nulls both fields and throws if called a second time.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.save_qr_code, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCode = null;
    target.linearLayout = null;
  }
}
