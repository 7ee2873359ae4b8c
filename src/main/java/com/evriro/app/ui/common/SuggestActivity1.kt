/*
 * Lets the user type feedback, attach up to nine images in a three-column grid, and submit both
 * through the presenter. The grid's last tile is a shared LocalMedia with no path that acts as an
 * add button. Tapping it or an existing image opens the gallery picker, whose asynchronous
 * callback reads the replacePicture and lastPosition values set by that tap, so the tap must
 * always come first. Removing an image re-appends the add tile when the grid has room again, and
 * showProgress and hideProgress drive one reusable dialog.
 */
package com.evriro.app.ui.common

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.evriro.app.R
import com.evriro.app.adapter.up.ImageSelectAdapter
import com.evriro.app.base.BaseActivity
import com.evriro.app.component.GlideEngine
import com.evriro.app.contract.common.SuggestContract
import com.evriro.app.presenter.common.SuggestPresenter
import com.evriro.app.utils.ContextUtils
import com.evriro.app.widget.CircleProgressDialog

class SuggestActivity1 : BaseActivity<SuggestPresenter>(), SuggestContract.View {
    override fun beforeSetContentView() {}

    override fun getLayout(): Int =R.layout.aty_suggest1
    lateinit var circleProgressDialog: CircleProgressDialog
    lateinit var  imageSelectAdapter: ImageSelectAdapter
    var replacePicture = false//是否是替换某一张图片
    var lastPosition = 0//最后点击的图片位置

    lateinit var recyclerView: RecyclerView
    lateinit var edtSuggest: EditText
    lateinit var tvCommit: TextView
    /**
     * Has no path, so the tap and close handlers treat it as the add tile rather than a picked
     * image; the same instance is re-added each time.
     */
    val addPlaceholder= LocalMedia()

    override fun initEventAndData() {
        recyclerView=findViewById(R.id.recyclerView)
        edtSuggest=findViewById(R.id.edtSuggest)
        tvCommit=findViewById(R.id.tvCommit)
        tvCommit.setOnClickListener{
            // Taps that isFastClick reports are dropped before any validation runs.
            if (ContextUtils.isFastClick()) return@setOnClickListener
            val content=edtSuggest.text.toString().trim()
            if (content.isEmpty()){
                showMsg("请先描述以下你遇到的问题吧~")
                return@setOnClickListener
            }
            // The adapter's whole list is passed as it stands, together with the trimmed text.
            mPresenter.commit(imageSelectAdapter.data,content)
        }
        circleProgressDialog=CircleProgressDialog(mContext)
        initRvImage()
    }
    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun hideProgress() {
        if (circleProgressDialog.isShowing) {
            circleProgressDialog.dismiss()
        }
    }

    /**
     * Calling this again while the dialog is open only changes its text.
     */
    override fun showProgress(text: String?) {
        if (!circleProgressDialog.isShowing) {
            circleProgressDialog.showDialog()
        }
        circleProgressDialog.changeText(text)
    }

    private fun  initRvImage(){
        imageSelectAdapter = ImageSelectAdapter(R.layout.item_up_image1)
        val list: MutableList<LocalMedia?> = ArrayList()
        list.add(addPlaceholder)
        imageSelectAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            //已有图片则只选一张用于替换；否则按剩余数量选择
            val localMedia: LocalMedia =imageSelectAdapter.data[position]
            // A non-empty path means an existing image was tapped, while the placeholder has none.
            replacePicture = !TextUtils.isEmpty(localMedia.path)
            lastPosition = position
            if (replacePicture) {
                openImage(1)
            } else {
                // The size counts the placeholder, so three images plus the add tile allow 10 - 4
                // = 6 more picks, keeping the grid at nine images at most.
                openImage(10 - adapter.data.size)
            }
        }
        imageSelectAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == R.id.ivClose) {
                imageSelectAdapter.remove(position)
                // With a single item left, the placeholder check below is skipped.
                if (imageSelectAdapter.data.size == 1) return@setOnItemChildClickListener
                if (imageSelectAdapter.data.size < 9) {
                    // A non-empty last path means the grid had no add tile; removing one of nine
                    // images leaves eight, and the placeholder comes back as a ninth tile.
                    if (imageSelectAdapter.data.last().path != null && !TextUtils.equals(imageSelectAdapter.data.last().path, "")) {
                        imageSelectAdapter.addData(addPlaceholder)
                    }
                }
            }
        }
        imageSelectAdapter.setNewData(list)
        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        recyclerView.adapter = imageSelectAdapter
    }


    private  fun  openImage(maxSelect:Int){
         PictureSelector.create(mContext)
        .openGallery(PictureMimeType.ofImage())
        .imageEngine(GlideEngine.createGlideEngine())
        .isPreviewImage(true)
        .maxSelectNum(maxSelect)
        .isPageStrategy(true, true)
        .imageSpanCount(3)
        .withAspectRatio(1, 1)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: List<LocalMedia>) {
                // An empty result leaves the grid unchanged.
                if (result.isEmpty()) return
                if (replacePicture) {
                    val localMedia = result[0]
                    (imageSelectAdapter.data as MutableList<LocalMedia>)[lastPosition] = localMedia
                    imageSelectAdapter.notifyItemChanged(lastPosition)
                } else {
                    // Three images plus the placeholder with six picks gives 10, so the
                    // placeholder is dropped and the grid ends with exactly nine images.
                    if (imageSelectAdapter.data.size + result.size > 9) {
                        imageSelectAdapter.remove(imageSelectAdapter.data.size - 1)
                    }
                    // lastPosition is the add tile's index, so new images go before it, or at the
                    // end once it was removed.
                    imageSelectAdapter.addData(lastPosition, result)
                }
            }

            override fun onCancel() {}
        })
    }
 }
