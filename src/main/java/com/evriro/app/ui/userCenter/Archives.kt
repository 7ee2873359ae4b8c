/*
 * Runs a profile-editing screen. It asks the presenter for the current user data, fills the views
 * from it, and lets the user change fields through inline toggles, a date picker, a gallery picker
 * and list popups. When the toolbar's right action is tapped, it builds a JSON object holding only
 * the fields that have a value and passes it, with the picked image path, to the presenter's save.
 * After the user data arrives, it asks for the interest categories. Those categories fill up to
 * four tag views, and their selections are read back just before saving.
 */
package com.evriro.app.ui.userCenter

import android.app.DatePickerDialog
import android.net.Uri
import android.view.View
import android.widget.DatePicker
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.evriro.app.R
import com.evriro.app.base.BaseActivity
import com.evriro.app.component.GlideEngine
import com.evriro.app.contract.userCneter.ArchivesContract
import com.evriro.app.model.bean.ClassifyBean
import com.evriro.app.model.bean.SchoolBean
import com.evriro.app.model.bean.UserDataBean
import com.evriro.app.presenter.userCneter.ArchivesPresenter
import com.evriro.app.ui.pop.AreaSchoolPop
import com.evriro.app.utils.ContextUtils
import com.evriro.app.utils.ImageLoader
import com.evriro.app.utils.setOnClickListener
import com.evriro.app.widget.CircleProgressDialog
import com.evriro.app.widget.CircleTagView
import com.evriro.app.widget.MyToolBar
import kotlinx.android.synthetic.main.aty_user_archives.*
import java.util.Calendar

/**
 * Screen-side half of the contract: the presenter calls the show/hide methods back, and the
 * presenter is injected through initInject.
 */
class Archives: BaseActivity<ArchivesPresenter>(),ArchivesContract.View {
    var areaSchoolPop: AreaSchoolPop? =null
    var circleProgressDialog: CircleProgressDialog? =null
    private var datePickerDialog: DatePickerDialog? = null
    var year:Int=0
    var month:Int=0
    var day:Int=0
    var imagePath=""
    private val stateData= arrayListOf<SchoolBean>(SchoolBean("在校"),SchoolBean("离校"))
    /**
     * -1 means no area or school has been chosen yet, and the save payload leaves out any field
     * still at -1.
     */
    var areaId=-1
    var schoolId=-1
    var grade=""
    var birthDay=""
    var nickName=""
    /**
     * sex is 1 or 0 here, flipped by linSex, and showUserData overwrites it with the stored value.
     */
    var sex=1
    var phone=""
    var sign=""
    /**
     * selectTags is rebuilt from the tag views at save time, while likeIds holds the stored
     * interest ids as strings and is used only to preselect tags.
     */
    var selectTags= mutableListOf<Int>()
    var likeIds= mutableListOf<String>()
    var tagViews:Array<CircleTagView> = arrayOf()

    override fun beforeSetContentView() {

    }

    override fun getLayout(): Int = R.layout.aty_user_archives

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initEventAndData() {
        myToolBar.toolClick = object :MyToolBar.ToolClick{
            override fun onClick(v: View) {
                when(v.id){
                    R.id.ivBack->{
                        onBackPressedSupport()
                    }
                    R.id.tvRight->{
                        // Text fields are read only when saving, so whatever is typed at that
                        // moment is what gets sent.
                        nickName=edtName.text.toString().trim()
                        phone=edtPhone.text.toString().trim()
                        sign=edtSign.text.toString().trim()
                        // getTag must run before the payload is built, otherwise likeIds would
                        // carry the previous selection.
                        getTag()

                        // only filled-in fields are sent
                        val jsonObject=JsonObject().apply {
                            if (nickName.isNotEmpty()) this.addProperty("nickname",nickName)
                            if (sex!=-1) this.addProperty("sex",sex)
                            if (birthDay.isNotEmpty()) this.addProperty("birthday",birthDay)
                            if (areaId!=-1) this.addProperty("areaId",areaId)
                            if (schoolId!=-1) this.addProperty("schoolId",schoolId)
                            if (grade.isNotEmpty()) this.addProperty("grade",grade)
                            if (phone.isNotEmpty()) this.addProperty("phone",phone)
                            if (sign.isNotEmpty()) this.addProperty("sign",sign)
                            if (selectTags.isNotEmpty()){
                                val likeIdsArray=JsonArray().apply {
                                    selectTags.forEach {
                                        this.add(it)
                                    }
                                }
                                this.add("likeIds",likeIdsArray)
                            }

                        }
                        // imagePath stays empty unless a picture was chosen, and it is passed to
                        // save unchanged.
                        mPresenter.save(jsonObject,imagePath)
                    }
                    else->{}
                }
            }
        }
        myToolBar.ivRight.visibility= View.GONE
        onClick()
        // The order of these views matches the order of the category icons in showClassify.
        tagViews= arrayOf(tagView1,tagView2,tagView3,tagView4)

        val calendar=Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
        // The picker opens on the current year minus 18, month index 6 (Calendar months are
        // zero-based, so this is July), day 6.
        datePickerDialog= DatePickerDialog(
            mContext,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    datePicker: DatePicker,
                    year: Int,
                    month: Int,
                    day: Int) {
                    // The picker gives a zero-based month and no padding, so picking 5 March 2005
                    // gives "2005-3-5".
                    birthDay="$year-${month+1}-${day}"
                    tvBirthday.text=birthDay
                    datePickerDialog!!.dismiss()
                }
            },
            year-18,
            6,
            6)
        mPresenter.getUserData()
    }

    override fun showUserData(data: UserDataBean) {
        areaId=data.areaId
        schoolId=data.schoolId
        sex=data.sex
        ImageLoader.load(mContext,data.headImgUrl,ivHead)
        edtName.setText(data.nickname)
        tvSex.text=if (data.sex==1) "男" else "女"
        // Keeps only the part before the first space, so "2005-03-05 00:00:00" shows as
        // "2005-03-05". birthDay is not set here, so an unchanged birthday is not sent on save.
        tvBirthday.text=data.birthday.split(" ")[0]
        tvCity.text=data.city
        tvSchool.text=data.schoolName
        tvCity.text=data.areaName
        edtPhone.setText(data.phone)
        edtSign.setText(data.sign)
        if (!data.grade.isNullOrEmpty()){
            tvState.text=data.grade
        }
        // The stored ids are comma-separated, so "3,7" becomes ["3","7"]. showClassify compares
        // them with child ids turned to strings.
        likeIds=data.likeIds.split(",") as MutableList<String>

        // Categories are requested only after likeIds is filled, so they can be preselected when
        // they arrive.
        mPresenter.getClassify()
    }

    fun onClick(){
        setOnClickListener(ivHead,linSex,linBirthDay,linCity,linSchool,linState){
           when (it){
               ivHead->{
                   openImage()
               }
               linSex->{
                   sex=if (sex==1) 0 else 1
                   tvSex.text= if (sex==1) "男" else "女"
               }
               linBirthDay->{
                   datePickerDialog?.show()
               }
               linCity->{
                   mPresenter.getCity()
               }
               linSchool->{
                   // An areaId below 1 means no city has been picked, and schools are loaded per
                   // area.
                   if (areaId<1){
                       showMsg("请先选择城市")
                       return@setOnClickListener
                   }
                   mPresenter.getSchool(areaId)
               }
               linState->{
                   mPresenter.getState()
               }
           }
        }
    }

    /**
     * Opens the gallery, with the camera allowed, for a single image at a 1:1 aspect ratio. The
     * path of the first result is stored for save and shown in ivHead at once.
     */
    private fun openImage(){
        PictureSelector.create(mContext)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isCamera(true)
            .isPreviewImage(true)
            .maxSelectNum(1)
            .isPageStrategy(true,true)
            .imageSpanCount(3)
            .withAspectRatio(1, 1) // 设置裁剪比例
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    result?.let {
                        val localMedia = it[0]
                        imagePath = ContextUtils.getSelectFilePath(localMedia)
                        Glide.with(mContext).load(Uri.parse(imagePath)).into(ivHead)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * City, school and state share one popup. Each call replaces its list and listener, so a
     * selection always goes to the handler of the list shown last.
     */
    override fun showCity(cities: MutableList<SchoolBean>) {
        if (areaSchoolPop==null){
            areaSchoolPop= AreaSchoolPop(mContext)
        }
        areaSchoolPop?.setData(cities,object :AreaSchoolPop.SelectListener{
            override fun onSelect(result: SchoolBean) {
                // A city pick stores its areaId, which also enables the school list.
                areaId=result.areaId
                tvCity.text=result.areaName
            }
        })
        areaSchoolPop?.showPopupWindow(tvCity)
    }

    override fun showSchool(schoolBeanList: MutableList<SchoolBean>) {
        if (areaSchoolPop==null){
            areaSchoolPop= AreaSchoolPop(mContext)
        }
        areaSchoolPop?.setData(schoolBeanList,object :AreaSchoolPop.SelectListener{
            override fun onSelect(result: SchoolBean) {
                // A school pick uses the bean's id and schoolName rather than its area fields.
                schoolId=result.id
                tvSchool.text=result.schoolName
            }
        })
        areaSchoolPop?.showPopupWindow(tvSchool)
    }

    override fun showState(stateData: MutableList<SchoolBean>) {
        if (areaSchoolPop==null){
            areaSchoolPop= AreaSchoolPop(mContext)
        }
        areaSchoolPop?.setData(stateData,object :AreaSchoolPop.SelectListener{
            override fun onSelect(result: SchoolBean) {
                // The state list keeps its label in areaName, and that label is what gets saved as
                // grade.
                grade=result.areaName
                tvState.text=result.areaName
            }
        })
        areaSchoolPop?.showPopupWindow(tvState)
    }

    override fun showClassify(data: MutableList<ClassifyBean.EntityListBean>) {
        // Icons are picked by category position, with four entries for the four tag views.
        val defaultClassifyImgRes= arrayOf(R.drawable.yinyue,R.drawable.yundong,R.drawable.wenhua,R.drawable.shenghuo)
        for ((index, entityListBean) in data.withIndex()) {
            // only as many categories as there are tag views
            if (index>=tagViews.size){
                break
            }

            // Marks every child whose id is in likeIds, so the view shows it as already selected
            // when built.
            entityListBean.childrenList.forEach {
                if (likeIds.contains(it.id.toString())){
                    it.isSelect=true
                }
            }

            tagViews[index].apply {
                this.data = entityListBean.childrenList
                classifyName = entityListBean.typeName
                classifyImgRes = defaultClassifyImgRes[index]
                // build runs after data, name and icon are set, so the view is drawn with all
                // three.
                build()
                visibility=View.VISIBLE
            }
        }
        // The hint is shown once any categories have been handled, even when the list is empty.
        tvTips1.visibility=View.VISIBLE
    }

    fun getTag(){
        // Clearing first keeps repeated saves from piling up the same ids.
        selectTags.clear()
        tagViews.forEach {
            selectTags.addAll(it.getSelect())
        }
    }

    /**
     * The dialog is created lazily and reused. A call while it is already showing does nothing, so
     * overlapping requests don't stack dialogs.
     */
    override fun showProgress() {
        if (circleProgressDialog==null){
            circleProgressDialog= CircleProgressDialog(mContext)
        }
        circleProgressDialog?.let {
            if (it.isShowing)
                return
            it.showDialog()
        }
    }

    /**
     * Dismisses only when the dialog is showing, and does nothing if it was never created.
     */
    override fun hideProgress() {
        circleProgressDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
    }
}
