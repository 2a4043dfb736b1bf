/*
 * Offers a single shared helper that shares a ShareInfoBean to Sina Weibo, QQ, WeChat friends or
 * WeChat Moments through the Umeng ShareAction API. Each platform method checks which fields the
 * bean has and picks one of three paths. It shares only a downloaded image, or a web link with the
 * launcher icon as thumbnail, or a web link with a downloaded thumbnail. Every share reports to
 * the one umShareListener, which shows a toast and, on success, calls the listener stored by
 * setOnShareListener. toShare opens a bottom dialog whose buttons lead to the two WeChat methods.
 */
package com.selridor.mall.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selridor.mall.MyApplication;
import com.selridor.mall.R;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.pop.bean.ShareInfoBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yundangbao.commoncore.utils.ImageUtils;
import com.yundangbao.commoncore.utils.LogUtils;
import com.yundangbao.commoncore.utils.StringUtils;
import com.yundangbao.commoncore.utils.ToastUtils;

/**
 * 分享工具类
 */
public class CommonShareUtils {

    /**
     * Created when the class loads; its constructor also runs the umShareListener field
     * initializer, so that listener is set before any share method can run.
     */
    private static CommonShareUtils instance = new CommonShareUtils();
    /**
     * Single slot shared by every caller of the singleton: a later setOnShareListener replaces an
     * earlier one, and it stays set until replaced, including with null.
     */
    private OnShareListener mOnShareListener;

    /**
     * Stores the listener that umShareListener.onResult calls; error and cancel results never
     * reach it.
     */
    public void setOnShareListener(OnShareListener onShareListener) {
        this.mOnShareListener = onShareListener;
    }

    /**
     * 分享成功回调
     */
    public interface OnShareListener {
        /**
         * Called once per successful platform result, after the success toast.
         */
        void onShareSuccess();
    }

    /**
     * Private so getInstance's static instance is the only object, and the listener slot is shared
     * app-wide.
     */
    private CommonShareUtils() {

    }

    public static CommonShareUtils getInstance() {
        return instance;
    }

    /**
     * 微博分享
     *
     * @param activity
     */
    public void toShareWeiBo(final Activity activity, final ShareInfoBean mShareInfoBean) {
        // Gives up with a retry toast only when all four fields are empty; any one non-empty field
        // moves on to the branches below.
        if (StringUtils.isEmpty(mShareInfoBean.getIcon()) && StringUtils.isEmpty(mShareInfoBean.getContent()) && StringUtils.isEmpty(mShareInfoBean.getTitle()) && StringUtils.isEmpty(mShareInfoBean.getUrl())) {
            //没有任何值
            ToastUtils.show(activity, activity.getString(R.string.network_try_again));
            return;
        }
        // A link share needs both title and URL; if either is empty, only the icon can be shared.
        // For example, title "A", empty URL and icon "x.png" shares just the image; if the icon is
        // empty too, nothing is shared and no toast appears.
        if (StringUtils.isEmpty(mShareInfoBean.getTitle()) || StringUtils.isEmpty(mShareInfoBean.getUrl())) {
            //只有图片
            if (!StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                // The icon is a path that NetUrlUtils turns into a full URL; the share starts only
                // in onResourceReady, after the bitmap has loaded, so the method returns before
                // sharing happens.
                ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), activity, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        UMImage image = new UMImage(activity, resource);//网络图片
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(image).setCallback(umShareListener).share();
                    }
                });
            }
        } else {
            //全部有值
            if (StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                // Title and URL are set but there is no icon, so the launcher icon from resources
                // is the thumbnail and the share starts right away, without a download.
                UMImage image = new UMImage(activity, R.mipmap.ic_launcher);//资源文件
                UMWeb web = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getContent(), image);//标题 内容 缩略图
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            } else {
                // Unlike the image-only path, this load also passes the launcher icon resource;
                // the link is built and shared only once the bitmap arrives.
                ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), R.mipmap.ic_launcher, activity, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        UMImage image = new UMImage(activity, resource);//网络图片
                        UMWeb web = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getContent(), image);//标题 内容 缩略图
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }
                });
            }
        }
    }


    /**
     * QQ好友分享
     *
     * @param activity
     */
    public void toShareQQFriend(final Activity activity, final ShareInfoBean mShareInfoBean) {
        // Same three-way field check as the Weibo method, with SHARE_MEDIA.QQ as the platform.
        if (StringUtils.isEmpty(mShareInfoBean.getIcon()) && StringUtils.isEmpty(mShareInfoBean.getContent()) && StringUtils.isEmpty(mShareInfoBean.getTitle()) && StringUtils.isEmpty(mShareInfoBean.getUrl())) {
            //没有任何值
            ToastUtils.show(activity, activity.getString(R.string.network_try_again));
            return;
        }
        // Title or URL missing: the image-only path, which does nothing when the icon is also
        // empty.
        if (StringUtils.isEmpty(mShareInfoBean.getTitle()) || StringUtils.isEmpty(mShareInfoBean.getUrl())) {
            //只有图片
            if (!StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), activity, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        UMImage image = new UMImage(activity, resource);//网络图片
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(image).setCallback(umShareListener).share();
                    }
                });
            }
        } else {
            //全部有值
            if (StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                // Declared final because the Runnable below captures them.
                final UMImage image = new UMImage(activity, R.mipmap.ic_launcher);//资源文件
                final UMWeb umWeb = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getContent(), image);//标题 内容 缩略图
                // runOnUiThread runs the share at once if called on the main thread, or posts it
                // there otherwise; the QQ link share with the local icon goes through it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(umWeb).setCallback(umShareListener).share();
                    }
                });
            } else {
                ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), R.mipmap.ic_launcher, activity, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        UMImage image = new UMImage(activity, resource);//网络图片
                        UMWeb web = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getContent(), image);//标题 内容 缩略图
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener).share();
                    }
                });
            }
        }
    }

    /**
     * 微信好友分享
     *
     * @param activity
     */
    public void toShareWxFriend(final Activity activity, final ShareInfoBean mShareInfoBean) {
        // Same field check as the other platforms; the WeChat friend share routes its
        // downloaded-image paths through runOnUiThread.
        if (StringUtils.isEmpty(mShareInfoBean.getIcon()) && StringUtils.isEmpty(mShareInfoBean.getContent()) && StringUtils.isEmpty(mShareInfoBean.getTitle()) && StringUtils.isEmpty(mShareInfoBean.getUrl())) {
            //没有任何值
            ToastUtils.show(activity, activity.getString(R.string.network_try_again));
            return;
        }
        // Missing title or URL falls back to an image-only share, which needs a non-empty icon.
        if (StringUtils.isEmpty(mShareInfoBean.getTitle()) || StringUtils.isEmpty(mShareInfoBean.getUrl())) {
            //只有图片
            if (!StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), activity, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        final UMImage umImage = new UMImage(activity, resource);//网络图片
                        // The bitmap is wrapped in the callback, but the ShareAction is started
                        // inside a Runnable on the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umImage).setCallback(umShareListener).share();
                            }
                        });
                    }
                });
            }
        } else {
            //全部有值
            if (StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                // No icon, so the launcher resource is the thumbnail, and the share starts on the
                // calling thread.
                UMImage image = new UMImage(activity, R.mipmap.ic_launcher);//资源文件
                UMWeb web = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getContent(), image);//标题 内容 缩略图
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            } else {
                // The thumbnail is downloaded first, then the UMWeb is built and the share is
                // posted to the UI thread.
                ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), R.mipmap.ic_launcher, activity, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        final UMImage image = new UMImage(activity, resource);//网络图片
                        final UMWeb umWeb = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getContent(), image);//标题 内容 缩略图
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umWeb).setCallback(umShareListener).share();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * 微信朋友圈分享
     *
     * @param activity
     */
    public void toShareWxCircle(final Activity activity, final ShareInfoBean mShareInfoBean) {
        // Moments share with SHARE_MEDIA.WEIXIN_CIRCLE, using the same three branches as the Weibo
        // method.
        if (StringUtils.isEmpty(mShareInfoBean.getIcon()) && StringUtils.isEmpty(mShareInfoBean.getContent()) && StringUtils.isEmpty(mShareInfoBean.getTitle()) && StringUtils.isEmpty(mShareInfoBean.getUrl())) {
            //没有任何值
            ToastUtils.show(activity, activity.getString(R.string.network_try_again));
            return;
        }
        // Without both title and URL only an image can be posted, and only if the icon is
        // non-empty.
        if (StringUtils.isEmpty(mShareInfoBean.getTitle()) || StringUtils.isEmpty(mShareInfoBean.getUrl())) {
            //只有图片
            if (!StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), activity, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        UMImage image = new UMImage(activity, resource);//网络图片
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(umShareListener).share();
                    }
                });
            }
        } else {
            //全部有值
            if (StringUtils.isEmpty(mShareInfoBean.getIcon())) {
                // Link share with the launcher icon as thumbnail, started synchronously.
                UMImage image = new UMImage(activity, R.mipmap.ic_launcher);//资源文件
                UMWeb web = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getContent(), image);//标题 内容 缩略图
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            } else {
                // Link share whose thumbnail is the downloaded icon, started from the image
                // callback.
                ImageUtils.getBitmapPic(NetUrlUtils.createPhotoUrl(mShareInfoBean.getIcon()), R.mipmap.ic_launcher, activity, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        UMImage image = new UMImage(activity, resource);//网络图片
                        UMWeb web = new UMWeb(mShareInfoBean.getUrl(), mShareInfoBean.getTitle(), mShareInfoBean.getContent(), image);//标题 内容 缩略图
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                    }
                });
            }
        }
    }

    /**
     * One callback object for all four platforms; it shows toasts through the application context,
     * so it does not hold on to whichever activity started the share.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        // Start is only logged; no toast or listener call.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.e("CommonShareUtils", "onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.e("CommonShareUtils", "onResult");
            ToastUtils.show(MyApplication.getContext(), R.string.share_success);
            // The outer listener is optional; without one, only the success toast is shown.
            if (mOnShareListener != null) {
                mOnShareListener.onShareSuccess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The message is appended as-is, so a Throwable without a message logs "onErrornull".
            LogUtils.e("CommonShareUtils", "onError" + t.getMessage());
            // Failure shows a toast only; the outer OnShareListener is not told.
            ToastUtils.show(MyApplication.getContext(), R.string.share_fail);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel inside the platform app is reported like the dialog's own cancel button:
            // the same toast, and no listener call.
            LogUtils.e("CommonShareUtils", "onCancel");
            ToastUtils.show(MyApplication.getContext(), R.string.share_cancel);
        }
    };

    /**
     * 普通分享
     */
    public void toShare(final Activity activity, final ShareInfoBean mShareInfoBean) {
        // Opens the share sheet from the dialog_live_share layout; the InitView callback wires its
        // buttons right after the dialog is shown.
        DialogHelper.showBottomDialog(activity, R.layout.dialog_live_share, new InitView() {
            @Override
            public void initView(AlertDialog alertDialog, View view) {
                view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling the sheet shows the same toast as a cancel reported by the
                        // platform.
                        ToastUtils.show(MyApplication.getContext(), activity.getString(R.string.share_cancel));
                        alertDialog.dismiss();
                    }
                });
                view.findViewById(R.id.tv_cricle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share starts before the dismiss; with a downloaded icon it finishes
                        // later in the image callback, after the dialog has closed.
                        toShareWxCircle(activity, mShareInfoBean);
                        alertDialog.dismiss();
                    }
                });
                view.findViewById(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // WeChat friend share, which uses the same bean and the same order of
                        // share then dismiss.
                        toShareWxFriend(activity, mShareInfoBean);
                        alertDialog.dismiss();
                    }
                });

            }
        });
    }
}
