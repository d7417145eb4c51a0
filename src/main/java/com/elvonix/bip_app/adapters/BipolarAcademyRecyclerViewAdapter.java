/*
 * Shows a list of LessonVideo entries, one row each, with a title, a "Video id | hh:mm" label, a
 * subtitle and an icon. Tapping a row opens VideoPlayerActivity with that lesson's URL. The
 * Context passed to the constructor is used both to load the icons and to launch the player.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.VideoPlayerActivity;
import com.elvonix.bip_app.b.LessonVideo;

import java.util.List;

public class BipolarAcademyRecyclerViewAdapter extends RecyclerView.Adapter<BipolarAcademyRecyclerViewAdapter.ItemViewHolder> {

    private List<LessonVideo> items;
    private Context context;

    public BipolarAcademyRecyclerViewAdapter(List<LessonVideo> items,Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // items must be non-null, because no null check is made here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bipolar_academy_video_list_item, parent, false);
        return new ItemViewHolder(v);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LessonVideo item;

        TextView mTvTitle;
        TextView mTvVideoId;
        TextView mTvDescription;
        ImageView mImage;

        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        public void bind(LessonVideo item) {
            // The item is stored so that onClick can read the URL of the row that was last bound
            // to this holder.
            this.item = item;
            mTvTitle.setText(item.getTitle());
            String hours = String.format("%02d",item.getHour());
            String minutes = String.format("%02d",item.getMinute());
            // %02d pads to two digits, so hour 1 and minute 5 become 01:05, giving a label such as
            // Video 3 | 01:05.
            String time = hours + ":" + minutes;
            mTvVideoId.setText("Video "+Integer.toString(item.getId())+" | "+time);
            mTvDescription.setText(item.getSubtitle());
            mImage.setImageDrawable(context.getResources().getDrawable(item.getIconRes()));

        }

        @Override
        public void onClick(View view) {
            //launch specific video activity
            Intent intent= new Intent(context, VideoPlayerActivity.class);
            intent.putExtra(VideoPlayerActivity.IntentExtraKeys.KEY_VIDEO_URL, item.getUrl());
            // NO_HISTORY keeps the player off the back stack once the user leaves it. CLEAR_TOP
            // finishes activities above an existing player.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
