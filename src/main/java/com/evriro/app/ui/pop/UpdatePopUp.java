/*
 * Shows an update prompt with the release notes, and on confirmation asks for storage read and
 * write permission before downloading the new APK. RxPermissions emits a single result for both
 * permissions together. On a grant the download starts and the popup closes; on a refusal a toast
 * explains why and the popup stays open.
 */
package com.evriro.app.ui.pop;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.VersionsBean;
import com.evriro.app.utils.DownloadUtils;
import com.evriro.app.utils.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

public class UpdatePopUp extends BasePopupWindow {

    RxPermissions rxPermissions;
    TextView contentTv;
    TextView sureTv;

    /**
     * The context is cast to FragmentActivity for RxPermissions, so it must be one.
     */
    public UpdatePopUp(Context context, VersionsBean versionsBean) {
        super(context);
        setContentView(onCreateContentView());
        rxPermissions = new RxPermissions((FragmentActivity) context);
        contentTv=findViewById(R.id.content);
        contentTv.setText(versionsBean.getUpdateDesc());
        sureTv = findViewById(R.id.btnSure);
        sureTv.setOnClickListener(v->{
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Uses the application instance, so the download does not hold on to this
                        // popup's Activity. The file name ends with the version number and ".apk".
                        new DownloadUtils(MyApp.getInstance(), versionsBean.getUpdateUrl(), "放克"+ versionsBean.getVersionNumber() +".apk", DownloadUtils.TAG_DEFULT).downloadAPK();
                        dismiss();
                    } else {
                        ToastUtil.shortShow("需要读写权限才能更新App");
                    }
                });
        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.update_dialog);
    }
}
