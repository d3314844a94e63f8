/*
 * Shows a grid of media thumbnails where tapping a cell toggles its selection, up to a limit. The
 * constructor fixes the cell size at a third of the screen width and turns the caller's total and
 * already-held counts into the number still selectable, while setCount feeds in how many are
 * picked now. Each bind loads the thumbnail and marks video items. On a click the bind toggles the
 * bean's check flag, redraws that cell and hands the bean to the listener.
 */
package com.dorritro.lms.sdk.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.bean.ImageBean;
import com.dorritro.lms.sdk.utils.PathUtils;
import com.dorritro.lms.sdk.utils.TLog;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ImageListAdapter";
    private Context mContext;
    private List<ImageBean> imageList;

    /**
     * Side of each square cell in pixels, computed once; a 1080-pixel-wide screen gives 360.
     */
    private int width;
    /**
     * The adapter only reads this, so the limit check depends on the caller updating it through
     * setCount.
     */
    private int count = 0;
    private OnItemClickListener onItemClickListener;
    private int haveCount;
    private int totalCount;
    private int allCount;

    public void setCount(int count) {
        this.count = count;
    }

    public ImageListAdapter(Context context, List<ImageBean> imageList, int totalCount,
                            int haveCount, OnItemClickListener onItemClickListener) {
        mContext = context;
        this.imageList = imageList;
        width = ScreenUtils.getScreenWidth() / 3;
        this.onItemClickListener = onItemClickListener;
        this.haveCount = haveCount;
        // Stored as remaining room rather than the raw total: totalCount 9 with haveCount 3 leaves
        // 6.
        this.totalCount = totalCount - haveCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lms_album_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;

        final ImageBean imageBean = imageList.get(position);
        vh.iv_check.setImageResource(imageBean.isCheck() ? R.mipmap.ck_pic_sel : R.mipmap.ck_pic_nor);
        Glide.with(mContext)
                .load(imageBean.getThumbnailPath())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(vh.imageView);
        // Any item whose mime type lacks "image" gets the video badge; the mime type must be
        // non-null here.
        vh.iv_video.setVisibility(imageBean.getMimeType().contains("image") ? View.GONE : View.VISIBLE);
        vh.itemView.setOnClickListener(v -> {
            // Below the limit every tap toggles. At the limit only a checked item can be
            // unchecked, so with room 6 and count 6 a tap on an unchecked item does nothing. Above
            // the limit no tap changes anything.
            if (count < totalCount) {
                imageBean.setCheck(!imageBean.isCheck());
                notifyItemChanged(position);
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(imageBean);
            } else if (count == totalCount && imageBean.isCheck()) {
                imageBean.setCheck(!imageBean.isCheck());
                notifyItemChanged(position);
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(imageBean);
            }

        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ConstraintLayout itemView;
        ImageView iv_check;
        ImageView iv_video;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // This field hides the base holder's itemView, so clicks set in onBindViewHolder go to
            // this inner layout, which is resized here to a width-by-width square.
            this.itemView = itemView.findViewById(R.id.itemView);
            TLog.w("bcf", TAG + "--width=" + width);
            this.itemView.setLayoutParams(new ConstraintLayout.LayoutParams(width, width));
            imageView = itemView.findViewById(R.id.imageView);
            iv_check = itemView.findViewById(R.id.iv_check);
            iv_video = itemView.findViewById(R.id.iv_video);
        }
    }

    private String getFilePath(Context mContext, Uri imagePath) {
        return uriToPath(mContext, imagePath);
    }

    private String uriToPath(Context mContext, Uri uri) {
        return PathUtils.getFileAbsolutePath(mContext, uri);
    }

    public interface OnItemClickListener {
        void onItemClick(ImageBean imageBean);
    }
}
