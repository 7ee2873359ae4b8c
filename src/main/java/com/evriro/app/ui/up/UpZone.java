/*
 * Shows a picker dialog anchored to the bottom of the screen, with two lists whose content depends
 * on the "type" argument. Type 0 pairs a category list with a plain sub-category list. Type 1
 * pairs a city list with a school list. Any other value pairs the category list with a flow-layout
 * sub-category list. initEventAndData wires the adapters for the chosen mode and asks the
 * presenter for the left-hand list; the answer arrives in setClassifyData or showCity, which take
 * the first entry as the default. Tapping a right-hand leaf reports both names and ids to
 * onSelectZone, if one is set, and dismisses the dialog.
 */
package com.evriro.app.ui.up;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.up.SchoolAdapter;
import com.evriro.app.adapter.up.ZoneAdapter;
import com.evriro.app.adapter.up.ZoneFlowAdapter;
import com.evriro.app.base.BaseDialogFragment;
import com.evriro.app.contract.common.ZoneContract;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.SchoolBean;
import com.evriro.app.presenter.common.ZonePresenter;

import java.util.ArrayList;
import java.util.List;

public class UpZone extends BaseDialogFragment<ZonePresenter> implements ZoneContract.View{

    @BindView(R.id.zoneRecyclerView)
    RecyclerView zoneRecycler;
    @BindView(R.id.subZoneRecyclerView)
    RecyclerView subZoneRecycler;

    /**
     * subZoneAdapter is created only when type is 0, and subZoneFlowAdapter only when type is
     * neither 0 nor 1, so each mode touches only its own adapter.
     */
    ZoneAdapter zoneAdapter;
    ZoneAdapter subZoneAdapter;
    ZoneFlowAdapter subZoneFlowAdapter;
    /**
     * Initial list handed to the category adapters before any data arrives; setNewData later
     * replaces it with the presenter's list.
     */
    List<ClassifyBean.EntityListBean> zoneData = new ArrayList<>();

    /**
     * Used only when type is 1, for the city list on the left and the school list on the right.
     */
    SchoolAdapter cityAdapter;
    SchoolAdapter schoolAdapter;
    List<SchoolBean> schoolData = new ArrayList<>();

    /**
     * Index of the currently selected left-hand entry; it starts at 0, the entry that
     * setClassifyData and showCity take as the default.
     */
    int lastPosition;
    int type;
    /**
     * zoneId and zoneName describe the selected left-hand entry and become the third and first
     * arguments of onSelect.
     */
    int zoneId;
    String zoneName;
    onSelectZoneListener onSelectZone;

    public void setOnSelectZone(onSelectZoneListener onSelectZone) {
        this.onSelectZone = onSelectZone;
    }

    public UpZone() {
    }

    /**
     * type is stored in the arguments bundle so it is read back in initEventAndData; 0, 1 and any
     * other value select the three modes.
     */
    public static UpZone newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        UpZone fragment = new UpZone();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter, which every mode calls from initEventAndData.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a window there is nothing to size, so the dialog keeps its default layout.
        Window window = this.getDialog().getWindow();
        if (window == null){
            return;
        }
        Point point = new Point();
        // getRealSize includes the system bars, so a 1080x1920 display gives a dialog 1080 wide
        // and 1920*2/5 = 768 tall, pinned to the bottom with no dim behind it.
        window.getWindowManager().getDefaultDisplay().getRealSize(point);
        int width = point.x;
        int height = point.y;
        // Removing the decor padding lets the full display width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.dimAmount = 0.0f;
        attrs.windowAnimations = R.style.bottom_menu_animation;
        attrs.width = width;
        attrs.height = height * 2 / 5;
        attrs.gravity = Gravity.BOTTOM;
        window.setAttributes(attrs);
    }

    @Override
    protected void initEventAndData() {
        // With no arguments, type stays 0, which is the category mode.
        if (getArguments() != null){
            type = getArguments().getInt("type");
        }
        if (type == 0){
            initZone();
            initSubZone();
            mPresenter.getClassifyData();
        }else if (type == 1){
            initCity();
            initSchool();
            mPresenter.getCity();
        }else {
            initZone();
            initSubFlowZone();
            mPresenter.getUpLoadClassify();
        }
    }

    /**
     * Tapping the category that is already selected does nothing. Any other tap marks the new
     * entry, clears the flag at lastPosition, redraws the list and shows the tapped entry's
     * children on the right. For example, moving from entry 0 to entry 2 selects 2, deselects 0
     * and sets lastPosition to 2.
     */
    private void initZone() {
        zoneAdapter = new ZoneAdapter(R.layout.item_up_zone,zoneData,0);
        zoneRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        zoneAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClassifyBean.EntityListBean bean = (ClassifyBean.EntityListBean) adapter.getData().get(position);
            if (bean.isSelect()){
                return;
            }else {
                bean.setSelect(true);
                zoneName = bean.getTypeName();
                zoneId = bean.getId();
            }

            ((ClassifyBean.EntityListBean) adapter.getData().get(lastPosition)).setSelect(false);
            lastPosition = position;
            zoneAdapter.notifyDataSetChanged();
            // Only type 0 fills the plain sub-zone adapter. Every other type uses the flow
            // adapter.
            if (type != 0){
                subZoneFlowAdapter.setNewData(bean.getChildrenList());
            }else {
                subZoneAdapter.setNewData(bean.getChildrenList());
            }
        });
        zoneRecycler.setAdapter(zoneAdapter);
    }

    /**
     * A sub-category tap reports the current left-hand name and id together with the tapped
     * entry's name and id. The dialog closes even when no listener is set.
     */
    private void initSubZone() {
        subZoneAdapter = new ZoneAdapter(R.layout.item_up_zone,zoneData,1);
        subZoneRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        subZoneAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClassifyBean.EntityListBean bean = (ClassifyBean.EntityListBean) adapter.getData().get(position);
            if (onSelectZone != null){
                onSelectZone.onSelect(zoneName,bean.getTypeName(),zoneId,bean.getId());
            }
            dismiss();
        });
        subZoneRecycler.setAdapter(subZoneAdapter);
    }

    /**
     * Items with a non-empty children list ignore plain taps, because their children are picked as
     * tags through onTagSelect. Leaf items are reported directly, in the same way as the plain
     * sub-list.
     */
    private void initSubFlowZone() {
        subZoneFlowAdapter = new ZoneFlowAdapter(R.layout.item_zone_flow,zoneData);
        subZoneRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        subZoneFlowAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (((ClassifyBean.EntityListBean) adapter.getData().get(position)).getChildrenList().size() > 0){
                return;
            }else {
                ClassifyBean.EntityListBean bean = (ClassifyBean.EntityListBean) adapter.getData().get(position);
                if (onSelectZone != null){
                    onSelectZone.onSelect(zoneName,bean.getTypeName(),zoneId,bean.getId());
                }
                dismiss();
            }
        });
        subZoneFlowAdapter.setOnTagSelectListener(new ZoneFlowAdapter.onTagSelectListener() {
            @Override
            public void onTagSelect(int groupPosition, int childPosition) {
                // groupPosition indexes the flow adapter's current data and childPosition indexes
                // that entry's children; the child's name and id are what get reported.
                ClassifyBean.EntityListBean childBean =
                        subZoneFlowAdapter.getData().get(groupPosition).getChildrenList().get(childPosition);
                if (onSelectZone != null){
                    onSelectZone.onSelect(zoneName,childBean.getTypeName(),zoneId,childBean.getId());
                }
                dismiss();
            }
        });
        subZoneRecycler.setAdapter(subZoneFlowAdapter);
    }

    /**
     * Every city tap, including a tap on the city already selected, asks the presenter for that
     * city's schools, which arrive in showSchool.
     */
    private void initCity() {
        cityAdapter = new SchoolAdapter(R.layout.item_up_zone,schoolData,0);
        zoneRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            SchoolBean bean = cityAdapter.getData().get(position);
            // clear the previous selection first so tapping the selected city keeps it selected
            ((SchoolBean) adapter.getData().get(lastPosition)).setSelect(false);
            bean.setSelect(true);
            zoneName = bean.getAreaName();
            zoneId = bean.getId();
            lastPosition = position;
            cityAdapter.notifyDataSetChanged();
            mPresenter.getSchool(bean.getId());
        });
        zoneRecycler.setAdapter(cityAdapter);
    }

    /**
     * The school's name and id are reported alongside the selected city's name and id, then the
     * dialog closes.
     */
    private void initSchool() {
        schoolAdapter = new SchoolAdapter(R.layout.item_up_zone,schoolData,1);
        subZoneRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        schoolAdapter.setOnItemClickListener((adapter, view, position) -> {
            SchoolBean bean = (SchoolBean) adapter.getData().get(position);
            if (onSelectZone != null){
                onSelectZone.onSelect(zoneName,bean.getSchoolName(),zoneId,bean.getId());
            }
            dismiss();
        });
        subZoneRecycler.setAdapter(schoolAdapter);
    }

    @Override
    public void setClassifyData(List<ClassifyBean.EntityListBean> classifyData) {
        zoneName = classifyData.get(0).getTypeName();
        zoneId = classifyData.get(0).getId();
        zoneAdapter.setNewData(classifyData);
        if (type != 0){
            subZoneFlowAdapter.setNewData(classifyData.get(0).getChildrenList());
        }else {
            subZoneAdapter.setNewData(classifyData.get(0).getChildrenList());
        }
    }

    @Override
    public void showCity(List<SchoolBean> cityBean) {
        zoneName = cityBean.get(0).getAreaName();
        zoneId = cityBean.get(0).getId();
        cityAdapter.setNewData(cityBean);
        mPresenter.getSchool(cityBean.get(0).getId());
    }

    @Override
    public void showSchool(List<SchoolBean> schoolBean) {
        schoolAdapter.setNewData(schoolBean);
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_up_zone;
    }

    /**
     * Receives the chosen pair in this order: left-hand name, right-hand name, left-hand id,
     * right-hand id. For type 1 these are the city and the school.
     */
    public interface onSelectZoneListener{
        void onSelect(String zoneName,String subZoneName,int typeId,int subtypeId);
    }
}
