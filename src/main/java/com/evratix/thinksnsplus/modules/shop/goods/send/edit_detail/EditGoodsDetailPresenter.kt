/*
 * Publishes a new goods listing or saves an edited one, uploading local images, a video and its
 * cover first when needed. publishGoods works on a clone of the incoming SendGoodsDataBean. It
 * strips trailing placeholder entries from the goods and content image lists, merges the two lists
 * and generates missing video covers from a frame of the video. If anything needs uploading, it
 * builds one upload observable per new file, zips their results in order and sorts the returned
 * nodes into goods photos and content images by index; otherwise it rebuilds the media lists from
 * the network photos already on the bean. Either path then creates the goods when goodsId is null,
 * or updates them, and reports the result to the view on the main thread, while the private
 * helpers match paths against the bean's network photos and content images so matching files are
 * not uploaded again.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UploadTaskResult
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.functions.FuncN

/**
 * Fragment-scoped presenter; the view is handed to the base class as mRootView, and the two
 * repositories arrive by field injection, so they can be used only after injection has run.
 */
@FragmentScoped
class EditGoodsDetailPresenter @Inject constructor(rootView: EditGoodsDetailContract.View) : AppBasePresenter<EditGoodsDetailContract.View>(rootView), EditGoodsDetailContract.Presenter {

    /**
     * Creates or updates goods; each call returns an Observable<GoodsBean> that the publish chain
     * subscribes to.
     */
    @Inject
    lateinit var mShopRepository: ShopRepository
    /**
     * Supplies compressed upload tasks; each emits an UploadTaskResult whose node is written into
     * the goods data.
     */
    @Inject
    lateinit var mUpLoadRepository: UpLoadRepository

    /**
     * 是否包含原始url的网络图片
     */
    private fun containsNetPhotoImage(url: String, goodsData: SendGoodsDataBean): Boolean {
        // True when any network photo's image url equals the given url; a null or empty list, or
        // entries without an image, give false.
        if (goodsData.getNetPhotos() == null || goodsData.getNetPhotos().isEmpty()) {
            return false
        }
        var i = 0
        val size = goodsData.getNetPhotos().size
        while (i < size) {
            if (goodsData.getNetPhotos().get(i).image != null) {
                if (goodsData.getNetPhotos().get(i).image.url == url) {
                    return true
                }
            }
            i++
        }
        return false
    }

    /**
     * Both image lists may end with a placeholder whose url is empty, and only that last entry is
     * dropped. After the merge, goods images come first and content photos last, and the index
     * split in the upload branch depends on that order.
     */
    override fun publishGoods(sendGoodsDataBean: SendGoodsDataBean, goodsImages: ArrayList<ImageBean>, contentPhotos: ArrayList<ImageBean>) {

        //复制一份数据，防止修改传入的数据
        val goodsData: SendGoodsDataBean = ConvertUtils.clone(sendGoodsDataBean)

        // The copies keep the placeholder removal and the merge from changing the caller's lists.
        val selectedGoodsImages = ArrayList<ImageBean>()
        selectedGoodsImages.addAll(goodsImages)
        val selectedPhotos = ArrayList<ImageBean>()
        selectedPhotos.addAll(contentPhotos)
        // 移除末尾的空占位图片
        if (!selectedGoodsImages.isEmpty()) {
            val lastGoodsImage = selectedGoodsImages[selectedGoodsImages.size - 1]
            if (TextUtils.isEmpty(lastGoodsImage.getImgUrl())) {
                selectedGoodsImages.removeAt(selectedGoodsImages.size - 1)
            }
        }

        // 同上,移除末尾的空占位图片
        if (!selectedPhotos.isEmpty()) {
            val lastContentPhoto = selectedPhotos[selectedPhotos.size - 1]
            if (TextUtils.isEmpty(lastContentPhoto.getImgUrl())) {
                selectedPhotos.removeAt(selectedPhotos.size - 1)
            }
        }

        // The subscriber's success, failure and exception callbacks each replace this with their
        // own message.
        mRootView.showSnackLoadingMessage("发布中...")

        //合并商品图片和内容图片
        selectedGoodsImages.addAll(selectedPhotos)

        // createVideoCover returns a path only while some video still has a null cover. In that
        // case, each such video gets a cover from another call, which saves a frame of the first
        // video still lacking one; in list order, that is the current item.
        if (createVideoCover(selectedGoodsImages) != null) {
            selectedGoodsImages.forEachIndexed { index, imageBean ->
                if (imageBean.isVideo && imageBean.cover == null) imageBean.cover = createVideoCover(selectedGoodsImages)
            }
        }

        // True for any entry with a non-empty path, local or not, so the upload branch can run for
        // edits too; the contains helpers below then skip files already on the server.
        if (needsUpload(selectedGoodsImages)) {
            /*
            需要上传图片或视频
             */
            addSubscrebe(Observable.just(selectedGoodsImages).map(object : Func1<ArrayList<ImageBean>, ArrayList<Observable<UploadTaskResult>>> {
                // Builds the upload list in merged order. For a video, the video file and then its
                // cover are added, each skipped when it matches a network video or network image
                // url. For an image, its path is added unless it matches a network photo or
                // content image. The later index arithmetic relies on this order.
                override fun call(list: ArrayList<ImageBean>): ArrayList<Observable<UploadTaskResult>> {
                    val toUpdateList = ArrayList<Observable<UploadTaskResult>>()
                    for (i in selectedGoodsImages.indices) {
                        //需要上传视频，视频封面（我们是直接从本地添加的就要上传啦）
                        if (selectedGoodsImages[i].isVideo) {
                            var updateUrl = selectedGoodsImages[i].imgUrl
                            if (updateUrl != null) {
                                if (!containsNetPhotoVideo(updateUrl, goodsData)) {
                                    toUpdateList.add(mUpLoadRepository.doUpLoadImageTaskWithCompress(mApplication,
                                            updateUrl, "public", null))
                                }
                            }
                            updateUrl = selectedGoodsImages[i].cover
                            if (updateUrl != null) {
                                if (!containsNetPhotoImageUrl(updateUrl, goodsData)) {
                                    toUpdateList.add(mUpLoadRepository.doUpLoadImageTaskWithCompress(mApplication,
                                            updateUrl, "public", null))
                                }
                            }

                        } else {
                            //仅仅需要上传图片
                            val updateUrl = selectedGoodsImages[i].imgUrl
                            if (updateUrl != null) {
                                if (!containsUploadedUrl(updateUrl, goodsData)) {
                                    toUpdateList.add(mUpLoadRepository.doUpLoadImageTaskWithCompress(mApplication,
                                            updateUrl, "public", null))
                                }
                            }
                        }
                    }
                    return toUpdateList
                }
            }).flatMap(Func1<ArrayList<Observable<UploadTaskResult>>, Observable<List<UploadTaskResult>>> { tasks ->
                // 合并所有上传任务的结果
                if (tasks.isEmpty()) Observable.just(emptyList()) else Observable.zip(tasks, FuncN<List<UploadTaskResult>> { results -> results.map { it as UploadTaskResult } })
            }).flatMap(object : Func1<List<UploadTaskResult>, Observable<GoodsBean>> {
                // Turns the ordered upload results into the payload, reading them front to back:
                // first the results that belong to a video, then goods photos, then content
                // images.
                override fun call(uploadTaskResults: List<UploadTaskResult>): Observable<GoodsBean> {

                    val goodsContent = ArrayList<String>()
                    val goodsPhoto = ArrayList<SendGoodsDataBean.SendMediaBean>()
                    val hasVideo = containsVideo(selectedGoodsImages)
                    //上传视频判断是否需要上传封面
                    var videoResultCount = 0
                    // When no network photo holds a video, results 0 and 1 are taken as the new
                    // video and its cover. When one does, its nodes are reused, and result 0 is
                    // taken as the cover only if that entry has no image node. The video entry is
                    // added first, so it leads the photos list.
                    if (hasVideo) {
                        var videoMedia = findVideoMedia(selectedGoodsImages, goodsData)
                        if (videoMedia == null) {
                            videoMedia = SendGoodsDataBean.SendMediaBean()
                            videoMedia.video = uploadTaskResults[0].node
                            videoMedia.image = uploadTaskResults[1].node
                            // videoResultCount counts how many leading results the video consumed.
                            // The classification loop below starts after them.
                            videoResultCount = 2 // 2张都上传了
                        } else {
                            if (videoMedia.image == null || videoMedia.image.isEmpty()) {
                                videoMedia.image = uploadTaskResults[0].node
                                videoResultCount = 1
                            }
                        }
                        goodsPhoto.add(videoMedia)
                    }

                    var netPhotoCount = 0

                    //处理详情图片和图片数据
                    if (goodsData.getNetPhotos() != null && !goodsData.getNetPhotos().isEmpty()) {
                        for (sendMediaBean in goodsData.getNetPhotos()) {
                            // Existing images without a video are kept by node. netPhotoCount
                            // counts them so they are left out of the start index for uploaded
                            // photos.
                            if (sendMediaBean.video == null) {
                                goodsPhoto.add(SendGoodsDataBean.SendMediaBean(sendMediaBean.image.node))
                                netPhotoCount++
                            }
                        }
                    }

                    // Existing content images are added by node before any uploaded ones, so old
                    // content images come first in the order.
                    if (goodsData.getNetContentImages() != null && !goodsData.getNetContentImages().isEmpty()) {
                        for (image in goodsData.getNetContentImages()) {
                            goodsContent.add(image.node)
                        }
                    }

                    // photoStartIndex is the first result index that belongs to content images;
                    // results from videoResultCount up to it become goods photos. Example without
                    // a video cover: 3 new goods images, 2 new content photos and no network
                    // photos give a merged size of 5, so 5 - 2 - 0 = 3, and results 0..2 become
                    // photos while 3..4 become content images.
                    val photoStartIndex: Int
                    val lastResultIndex: Int
                    if (!hasVideoCover(selectedGoodsImages)) {
                        photoStartIndex = selectedGoodsImages.size - selectedPhotos.size - netPhotoCount
                        lastResultIndex = uploadTaskResults.size - 1
                    } else {
                        // Example with a new, covered video: the merged list is [video, image,
                        // image, photo], with one content photo, no network photos and
                        // videoResultCount 2. Then 4 - 1 - 1 - 0 + 2 = 4, so of the results
                        // [video, cover, image, image, photo], indices 2 and 3 become photos and 4
                        // becomes a content image.
                        photoStartIndex = selectedGoodsImages.size - 1 - selectedPhotos.size - netPhotoCount + videoResultCount
                        lastResultIndex = uploadTaskResults.size - 1
                    }

                    //因为图片上传结果是顺序的，所以直接根据开始索引来分类
                    for (i in videoResultCount..lastResultIndex) {
                        // If videoResultCount is larger than lastResultIndex, the range is empty
                        // and no uploaded result is classified here.
                        if (i < photoStartIndex) {
                            goodsPhoto.add(SendGoodsDataBean.SendMediaBean(uploadTaskResults[i].node))
                        } else {
                            goodsContent.add(uploadTaskResults[i].node)
                        }
                    }

                    // The lists are assigned only when non-empty, so photos or content_images
                    // already on the cloned bean stay when nothing was gathered for them.
                    if (!goodsContent.isEmpty()) {
                        goodsData.setContent_images(goodsContent)
                    }

                    if (!goodsPhoto.isEmpty()) {
                        goodsData.setPhotos(goodsPhoto)
                    }

                    //为空直接置空对象
                    if (goodsData.photos != null && goodsData.photos.isEmpty()) {
                        // In this branch, empty lists are sent as null for both create and update.
                        goodsData.photos = null
                    }
                    if (goodsData.content_images != null && goodsData.content_images.isEmpty()) {
                        goodsData.content_images = null
                    }

                    //网络图片置为空
                    goodsData.netPhotos = null
                    // The network lists are cleared so only photos and content_images reach the
                    // repository.
                    goodsData.netContentImages = null

                    //如果商品id为空，则创建商品
                    return if (goodsData.goodsId == null) mShopRepository.createGoods(goodsData) else mShopRepository.updateGoods(goodsData)
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseSubscribeForV2<GoodsBean>() {
                // Runs on the main thread; when the returned goods carry no user, the logged-in
                // user from the login auth is filled in.
                override fun onSuccess(data: GoodsBean) {
                    //由于这里不仅发布，而且还有编辑，所以需要判断是否包含用户信息
                    if (data.user == null) data.user = AppApplication.getmCurrentLoginAuth().user
                    // The view receives the saved goods first. Local video files are deleted only
                    // after a successful save, so they stay on disk after a failure.
                    mRootView.updateGoodsBean(data)
                    deleteLocalVideos(selectedGoodsImages)
                    // goodsId is read from the clone, so the message reflects whether this call
                    // created or edited, not the id in the server's reply.
                    mRootView.showSnackSuccessMessage(mApplication.getString(if (goodsData.goodsId == null) R.string.publish_success else R.string.edit_success))
                }

                // Server-reported failures show the server's message, while exceptions below show
                // a generic publish-failure string.
                override fun onFailure(message: String, code: Int) {
                    super.onFailure(message, code)
                    mRootView.showSnackErrorMessage(message)
                }

                override fun onException(throwable: Throwable) {
                    super.onException(throwable)
                    mRootView.showSnackErrorMessage(mApplication.getString(R.string.publish_goods_fail))
                }
            }))
        } else {
            /*
            仅提交商品信息
             */
            addSubscrebe(Observable.just(ArrayList<Nothing>()).flatMap(object : Func1<ArrayList<Nothing>, Observable<GoodsBean>> {

                // Runs when nothing needs uploading, so the media lists are rebuilt only from
                // network photos and content images already on the bean. Unlike the upload branch,
                // a network video keeps its cover node here.
                override fun call(o: ArrayList<Nothing>): Observable<GoodsBean> {

                    val goodsContent = ArrayList<String>()
                    val goodsPhoto = ArrayList<SendGoodsDataBean.SendMediaBean>()

                    //处理详情图片
                    if (goodsData.getNetPhotos() != null && !goodsData.getNetPhotos().isEmpty()) {
                        for (sendMediaBean in goodsData.getNetPhotos()) {
                            // Video entries keep their video node, and their image node only when
                            // present. Entries without a video are expected to carry an image,
                            // whose node is read directly.
                            if (sendMediaBean.video != null) {
                                // 保留原有视频及其封面
                                val video = SendGoodsDataBean.SendMediaBean()
                                video.video = sendMediaBean.video.node
                                if (sendMediaBean.image != null) {
                                    video.image = sendMediaBean.image.node
                                }
                                goodsPhoto.add(video)
                            } else {
                                goodsPhoto.add(SendGoodsDataBean.SendMediaBean(sendMediaBean.image.node))
                            }
                        }
                    }

                    if (goodsData.getNetContentImages() != null && !goodsData.getNetContentImages().isEmpty()) {
                        for (image in goodsData.getNetContentImages()) {
                            goodsContent.add(image.node)
                        }
                    }

                    if (!goodsContent.isEmpty()) {
                        goodsData.setContent_images(goodsContent)
                    }

                    if (!goodsPhoto.isEmpty()) {
                        goodsData.setPhotos(goodsPhoto)
                    }

                    //如果商品id为空，则创建商品
                    return if (goodsData.goodsId == null) {
                        //空列表置为null
                        if (goodsData.photos != null && goodsData.photos.isEmpty()) {
                            // On create, empty lists become null, as in the upload branch.
                            goodsData.photos = null
                        }
                        if (goodsData.content_images != null && goodsData.content_images.isEmpty()) {
                            goodsData.content_images = null
                        }

                        //网络图片置为空
                        goodsData.netPhotos = null
                        goodsData.netContentImages = null

                        mShopRepository.createGoods(goodsData)
                    } else {
                        //null列表置为空列表

                        if (goodsData.content_images == null) {
                            // On update, missing lists are sent as empty lists instead of null,
                            // the opposite of the create path.
                            goodsData.content_images = ArrayList()
                        }

                        if (goodsData.photos == null) {
                            goodsData.photos = ArrayList()
                        }

                        //网络图片置为空
                        goodsData.netPhotos = null
                        goodsData.netContentImages = null

                        mShopRepository.updateGoods(goodsData)
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseSubscribeForV2<GoodsBean>() {
                override fun onSuccess(data: GoodsBean) {
                    //由于这里不仅发布，而且还有编辑，所以需要判断是否包含用户信息
                    if (data.user == null) {
                        // Unlike the upload branch, the user is first looked up in the local cache
                        // by the current user id, and the login auth is used only when the cache
                        // has none.
                        data.user = getUserInfoBeanGreenDao().getSingleDataFromCache(AppApplication.getMyUserId())
                        if (data.user == null) {
                            data.user = AppApplication.getmCurrentLoginAuth().user
                        }
                    }
                    mRootView.updateGoodsBean(data)
                    deleteLocalVideos(selectedGoodsImages)
                    mRootView.showSnackSuccessMessage(mApplication.getString(if (goodsData.goodsId == null) R.string.publish_success else R.string.edit_success))
                }

                override fun onFailure(message: String, code: Int) {
                    super.onFailure(message, code)
                    mRootView.showSnackErrorMessage(message)
                }

                override fun onException(throwable: Throwable) {
                    super.onException(throwable)
                    mRootView.showSnackErrorMessage(mApplication.getString(R.string.publish_goods_fail))
                }
            }))
        }
    }

    /**
     * 删除本地视频
     */
    private fun deleteLocalVideos(compressBeanList: ArrayList<ImageBean>) {
        // Deletes the file of each video entry whose path is non-empty and does not start with
        // "http". A failed delete is logged and the loop goes on.
        if (containsVideo(compressBeanList)) {// 是否包含视频
            for (bean in compressBeanList) {
                if (bean.isVideo && bean.imgUrl != null && bean.imgUrl.length > 0 && !bean.imgUrl.startsWith("http")) {
                    // 删除本地视频缓存
                    try {
                        FileUtils.deleteFile(bean.imgUrl)
                    } catch (e: Exception) {
                        LogUtils.e(TAG, "Del Video Path:" + e.message)
                    }

                }
            }
        }
    }

    /**
     * 是否包含视频
     */
    private fun containsVideo(compressBeanList: ArrayList<ImageBean>): Boolean {
        // Returns at the first video entry; an empty list gives false.
        for (i in compressBeanList.indices) {
            if (compressBeanList[i].isVideo) {
                return true
            }
        }
        return false
    }

    /**
     * 是否包含视频且存在video封面
     */
    private fun hasVideoCover(compressBeanList: ArrayList<ImageBean>): Boolean {
        // True only for a video whose cover is non-null and non-empty; publishGoods uses this to
        // pick its photoStartIndex formula.
        var i = 0
        while (i < compressBeanList.size) {
            if (compressBeanList[i].isVideo && compressBeanList[i].cover != null && !compressBeanList[i].cover.isEmpty()) {
                return true
            }
            i++
        }
        return false
    }

    /**
     * 是否需要上传
     */
    private fun needsUpload(compressBeanList: ArrayList<ImageBean>): Boolean {
        // Returns true at the first entry that needs work: a video with a non-empty path, a video
        // whose cover is non-empty and does not start with "http", or an image with a non-empty
        // path. Placeholders with empty paths are skipped.
        for (fileBean in compressBeanList) {
            if (fileBean.isVideo) {
                if (!TextUtils.isEmpty(fileBean.imgUrl)) {
                    return true
                }
                if (fileBean.cover != null && !fileBean.cover.isEmpty() && !fileBean.cover.startsWith("http")) {
                    return true
                }
            } else {
                //判断图片列表中，是否有需要上传，true代表有
                if (TextUtils.isEmpty(fileBean.imgUrl)) {
                    continue
                }
                return true
            }
        }
        return false
    }

    /**
     * 是否包含原始url的图片
     */
    private fun containsNetPhotoImageUrl(url: String, goodsData: SendGoodsDataBean): Boolean {
        // Matches the url only against the image urls of network photos; this decides whether a
        // video cover is already uploaded.
        if (goodsData.getNetPhotos() == null) {
            return false
        }
        for (sendMediaBean in goodsData.getNetPhotos()) {
            if (sendMediaBean.image != null) {
                if (url == sendMediaBean.image.url) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 是否包含原始url的视频
     */
    private fun containsNetPhotoVideo(url: String, goodsData: SendGoodsDataBean): Boolean {
        // The same check against the video urls of network photos, which decides whether the video
        // file itself must be uploaded.
        if (goodsData.getNetPhotos() == null) {
            return false
        }
        for (sendMediaBean in goodsData.getNetPhotos()) {
            if (sendMediaBean.video != null) {
                if (url == sendMediaBean.video.url) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取视频的Bitmap
     *
     * @param videoPath 本地文件地址
     *
     * @return 视频帧Bitmap
     */
    fun getVideoFrame(videoPath: String): Bitmap {
        // The retriever is released in finally, even when setDataSource throws. A null frame makes
        // the !! throw; when reached through createVideoCover, that exception leaves publishGoods
        // before any subscription is made.
        val media = MediaMetadataRetriever()
        try {
            media.setDataSource(videoPath)
            return media.getFrameAtTime()!!
        } finally {
            media.release()
        }
    }

    /**
     * 创建视频封面
     *
     * @param selectedImageList 图片和视频列表
     * @return 视频封面地址
     */
    private fun createVideoCover(selectedImageList: ArrayList<ImageBean>): String? {
        // Each call handles only the first video with a null cover. The saved file is named with
        // the current time in milliseconds followed by "video_cover.jpg", and the returned path is
        // what the caller stores as the cover.
        for (i in selectedImageList.indices) {

            val imageBean = selectedImageList[i]

            if (imageBean.isVideo && imageBean.cover == null) {
                return FileUtils.saveBitmapToFile(mApplication, getVideoFrame(imageBean.imgUrl), System.currentTimeMillis().toString() + "video_cover.jpg")
            }
        }
        return null
    }


    /**
     * 查找视频
     *
     * @param goodsData 商品数据
     * @return 网络视频，没有则返回null
     */
    private fun findVideoMedia(selectedImageList: ArrayList<ImageBean>, goodsData: SendGoodsDataBean): SendGoodsDataBean.SendMediaBean? {
        // Builds a fresh bean from the first network photo that has a video, copying its video
        // node and, if present, its image node. Returns null when no network photo has a video.
        if (goodsData.getNetPhotos() == null || goodsData.getNetPhotos().isEmpty()) {
            return null
        }
        var i = 0
        val size = goodsData.getNetPhotos().size
        while (i < size) {
            if (goodsData.getNetPhotos().get(i).video != null) {
                val video = SendGoodsDataBean.SendMediaBean()
                video.video = goodsData.getNetPhotos().get(i).video.node
                if (goodsData.getNetPhotos().get(i).image != null) {
                    video.image = goodsData.getNetPhotos().get(i).image.node
                }
                return video
            }
            i++
        }
        return null
    }

    /**
     * 是否包含原始url的图片
     */
    private fun containsUploadedUrl(url: String, goodsData: SendGoodsDataBean): Boolean {
        // Checks the image urls of network photos first, then the urls of network content images,
        // because a plain image may belong to either list.
        if (goodsData.getNetPhotos() != null) {
            for (sendMediaBean in goodsData.getNetPhotos()) {
                if (sendMediaBean.image != null) {
                    if (url == sendMediaBean.image.url) {
                        return true
                    }
                }
            }
        }

        if (goodsData.getNetContentImages() == null) {
            return false
        }
        for (image in goodsData.getNetContentImages()) {
            if (url == image.url) {
                return true
            }
        }
        return false
    }


}
