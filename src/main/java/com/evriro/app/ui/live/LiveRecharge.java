/*
 * Bottom-sheet dialog for buying balance. It shows the current balance, a three-column grid of
 * fixed amounts ending in a custom-amount cell, two payment types and an agreement checkbox.
 * Tapping a cell moves the single selection and updates the pay label, and tapping the last cell
 * opens an input dialog whose value is written into that cell. The pay button sends the selected
 * amount and pay type to the presenter, which drives progress and WeChat registration back through
 * the view methods. The dialog registers on EventBus during setup and unregisters in onDestroy,
 * and a PayEvent decides whether it closes.
 */
package com.evriro.app.ui.live;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evriro.app.R;
import com.evriro.app.adapter.live.LiveRechargeAdapter;
import com.evriro.app.base.BaseDialogFragment;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.live.LiveRechargeContract;
import com.evriro.app.eventbus.PayEvent;
import com.evriro.app.model.bean.RechargeBean;
import com.evriro.app.presenter.live.LiveRechargePresenter;
import com.evriro.app.ui.common.CommonWebView;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.GridLayoutItemDeconration;
import com.evriro.app.widget.BottomDialog;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值
 */
public class LiveRecharge extends BaseDialogFragment<LiveRechargePresenter> implements LiveRechargeContract.View {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.tvBalance)
	TextView tvBalance;
	@BindView(R.id.checkBox)
	CheckBox checkBox;
	@BindView(R.id.linPayWx)
	LinearLayout linPayWx;
	@BindView(R.id.linPayZfb)
	LinearLayout linPayZfb;
	@BindView(R.id.tvPay)
	TextView tvPay;
	List<RechargeBean> data = new ArrayList<>();
	LiveRechargeAdapter adapter;
	CircleProgressDialog circleProgressDialog;
	IWXAPI iwxapi;
	/**
	 * Passed in through newInstance and shown as-is; 0 when no arguments are set.
	 */
	int balance;
	/**
	 * Either "wx" or "zfb", switched by the two payment rows in onClick.
	 */
	String payType = "wx";

	public static LiveRecharge newInstance(int balance) {
		Bundle bundle = new Bundle();
		bundle.putInt("balance", balance);
		LiveRecharge liveRecharge = new LiveRecharge();
		liveRecharge.setArguments(bundle);
		return liveRecharge;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Drops the title bar and applies the dialog theme; setStyle has to run in onCreate,
		// before the dialog is built.
		setStyle(STYLE_NO_TITLE, R.style.DialogActivity);
	}

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Sizing happens in onStart, once the dialog window exists. Example: a 1080×2340 screen,
		// 230 dp at density 3 (690 px) and a 72 px status bar give a 1080×1578 window pinned to
		// the bottom.
		Window window = getDialog().getWindow();
		if (window != null) {
			Point size = new Point();
			window.getWindowManager().getDefaultDisplay().getRealSize(size);
			int width = size.x;
			int height = size.y - ContextUtils.dip2px(mContext, 230);
			int statusBarHeight = ContextUtils.getStatusBarHeight(mContext);
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			// No dimming, so the content behind stays fully visible above the sheet.
			layoutParams.dimAmount = 0.0f;
			layoutParams.windowAnimations = R.style.bottom_menu_animation;
			layoutParams.width = width;
			layoutParams.height = height - statusBarHeight;
			layoutParams.gravity = Gravity.BOTTOM;
			window.setAttributes(layoutParams);
		}
	}

	@Override
	protected void initEventAndData() {
		if (getArguments() != null) {
			balance = getArguments().getInt("balance");
		}
		tvBalance.setText("" + balance);

		initEdtDialog();

		circleProgressDialog = new CircleProgressDialog(mContext);

		EventBus.getDefault().register(this);

		// The pay label shows amounts divided by 100, so 1800 reads ￥18. The first entry starts
		// selected, matching lastSelectPosition's default of 0, and the trailing 0 entry is the
		// custom-amount cell that the input dialog fills.
		data.add(new RechargeBean(600, true));
		data.add(new RechargeBean(1800, false));
		data.add(new RechargeBean(6800, false));
		data.add(new RechargeBean(66600, false));
		data.add(new RechargeBean(131400, false));
		data.add(new RechargeBean(0, false));

		adapter = new LiveRechargeAdapter(R.layout.item_live_recharge, data);
		recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
		adapter.setOnItemClickListener((adapter1, view, position) -> {
			// Tapping the already selected cell does nothing, so a second tap on the custom cell
			// does not reopen its input dialog.
			if (lastSelectPosition == position) {
				return;
			}
			RechargeBean rechargeBean = (RechargeBean) adapter1.getData().get(position);
			rechargeBean.setSelect(true);
			adapter1.notifyItemChanged(position);

			// Integer division truncates, so 650 would show ￥6; a custom cell still at 0 leaves
			// the previous label unchanged.
			if (rechargeBean.getNum() > 0) {
				tvPay.setText("确认支付￥" + rechargeBean.getNum() / 100);
			}

			((RechargeBean) adapter1.getData().get(lastSelectPosition)).setSelect(false);
			adapter1.notifyItemChanged(lastSelectPosition);
			// Only the last cell opens the amount input; its value arrives later through the
			// dialog's confirm button.
			if (position == adapter1.getData().size() - 1) {
				bottomDialog.show();
			}

			lastSelectPosition = position;
		});
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new GridLayoutItemDeconration(ContextUtils.dip2px(mContext, 8), 3));
	}

	// 微信注册
	@Override
	public IWXAPI initWxPay() {
		// Created and registered on the first request only; later calls reuse the same instance.
		if (iwxapi == null) {
			iwxapi = WXAPIFactory.createWXAPI(mContext, null);
			iwxapi.registerApp(Constants.WECHATAPPID);
		}
		return iwxapi;
	}

	@Override
	public void showProgress() {
		// Both checks stop repeated presenter calls from showing the spinner twice or dismissing
		// one that is not showing.
		if (!circleProgressDialog.isShowing()) {
			circleProgressDialog.showDialog();
		}
	}

	@Override
	public void hideProgress() {
		if (circleProgressDialog.isShowing()) {
			circleProgressDialog.dismiss();
		}
	}

	@Override
	public void onPrepay(String url) {
	}

	private BottomDialog bottomDialog;
	private EditText editText;
	/**
	 * 记录上一次选中的条目的位置
	 */
	int lastSelectPosition;

	@OnClick({R.id.ivClose, R.id.rule, R.id.tvPay, R.id.linPayWx, R.id.linPayZfb})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ivClose:
				dismiss();
				break;
			case R.id.rule:
				mContext.startActivity(new Intent(mContext, CommonWebView.class).putExtra("url", ""));
				break;
			case R.id.tvPay:
				// Uses the cell that lastSelectPosition points at, including the custom cell with
				// its last entered amount.
				int num = ((RechargeBean) adapter.getData().get(lastSelectPosition)).getNum();
				// Nothing is sent to the presenter until the agreement checkbox is ticked.
				if (checkBox.isChecked()) {
					mPresenter.getPrepayInfo(num, payType);
				} else {
					showMsg("请先阅读协议");
				}
				break;
			case R.id.linPayWx:
				// Each payment row stores its type and takes the selected background, while the
				// other row gets the plain one.
				payType = "wx";
				linPayWx.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_selected));
				linPayZfb.setBackground(ContextCompat.getDrawable(mContext, R.drawable.login_btn));
				break;
			case R.id.linPayZfb:
				payType = "zfb";
				linPayZfb.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_selected));
				linPayWx.setBackground(ContextCompat.getDrawable(mContext, R.drawable.login_btn));
				break;
		}
	}

	/**
	 * 初始化输入Pop
	 */
	private void initEdtDialog() {
		View viewPop = View.inflate(mContext, R.layout.pop_live_num_edt, null);
		//实例化dialog
		bottomDialog = new BottomDialog(mContext, viewPop, new int[]{R.id.btnSure, R.id.edt});
		editText = (EditText) viewPop.findViewById(R.id.edt);
		editText.setHint("充值数量必须是100的倍数");
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Drops focus whenever the field becomes empty, including after the reset on
				// confirm.
				if (s.length() == 0) {
					editText.clearFocus();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		bottomDialog.setOnBottomMenuItemClickListener((dialog, vid) -> {
			if (vid.getId() == R.id.btnSure) {
				String str = editText.getText().toString();
				int i;
				// Empty text, non-digits or values beyond int range throw, and each ends up as 0,
				// which the check below rejects.
				try {
					i = Integer.parseInt(str);
				} catch (NumberFormatException e) {
					// 空输入或超出范围按无效数值处理
					i = 0;
				}
				if (i == 0) {
					showMsg("输入有效数值");
					return;
				}

				// The typed amount is stored in the last cell, which is also marked selected;
				// entering 2500 makes the label read ￥25.
				RechargeBean rechargeBean = (RechargeBean) adapter.getData().get(adapter.getData().size() - 1);
				rechargeBean.setSelect(true);
				rechargeBean.setNum(i);
				adapter.notifyItemChanged(adapter.getData().size() - 1);

				if (rechargeBean.getNum() > 0) {
					tvPay.setText("确认支付￥" + rechargeBean.getNum() / 100);
				}

				// Clearing the field, focus and keyboard before dismissing leaves the input blank
				// for its next opening.
				editText.setText("");
				editText.clearFocus();
				closeKeyboard();
				bottomDialog.dismiss();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initEventAndData, so the fragment stops receiving
		// PayEvents once destroyed.
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PayEvent payEvent) {
		// Any code other than 1 closes the dialog; code 1 keeps it open and shows a failure
		// message.
		if (payEvent.getCode() != 1) {
			dismiss();
		} else {
			showMsg("支付失败");
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.fra_live_recharge;
	}
}
