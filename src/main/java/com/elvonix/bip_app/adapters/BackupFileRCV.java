/*
 * RecyclerView adapter listing Google Drive backup files. When the list is null or empty it shows
 * a single placeholder row of type 1. Otherwise it shows one row of type 2 per file, labelled with
 * its creation time. Taps and long taps on file rows pass the File to the optional
 * EventSubscriber.
 */
package com.elvonix.bip_app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.api.services.drive.model.File;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.util.DateUtils;

import java.security.InvalidParameterException;
import java.util.List;

public class BackupFileRCV extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<File> files;
    private EventSubscriber listener;

    @Override
    public int getItemCount() {
        if (null == files || 0 == files.size()){
            // This returns 1 rather than 0 so that the placeholder row can be shown.
            return 1;
        }

        return files.size();
    }

    @Override
    public int getItemViewType(int position){
        if (null == files || 0 == files.size()){
            return 1;
        }
        // Type 2 marks real file rows. It must agree with onCreateViewHolder, which rejects any
        // other type.
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BackupFileRCV.ItemViewHolder){
            ItemViewHolder vh = (ItemViewHolder)holder;
            // Only file rows read the list. The placeholder holder sets its text once, in its
            // constructor.
            vh.file = files.get(position);

            // The label is the backup_from string, a space, and the creation time formatted as
            // day.month.year, hours:minutes:seconds.
            String res = vh.title.getContext().getString(R.string.backup_from) + " " + DateUtils.formatMillis(vh.file.getCreatedTime().getValue(), "dd.MM.yyyy, HH:mm:ss");

            vh.title.setText(res);
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backup_file, parent, false);

            return new ItemViewHolder(v);
        } else if (viewType == 1) {

            // Both row types inflate the same layout and differ only in the holder and the text
            // they show.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backup_file, parent, false);

            return new DefaultViewHolder(v);
        }

        // This is only reached if getItemViewType returns a type other than 1 or 2.
        throw new InvalidParameterException("Unknown type: " + viewType);
    }

    class ItemViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        private File file;

        TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null == listener){
                return;
            }

            // A plain tap passes the file to onEventUnregistered, and does nothing if no listener
            // is set.
            listener.onEventUnregistered(file, File.class);
        }

        @Override
        public boolean onLongClick(View v) {
            if (null == listener){
                return false;
            }

            // A long tap passes the file to onEventRegistered and returns true to consume the
            // event, so no plain click follows.
            listener.onEventRegistered(file, File.class);

            return true;
        }
    }

    class DefaultViewHolder extends  RecyclerView.ViewHolder {
        TextView title;

        public DefaultViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            title.setText(title.getContext().getString(R.string.no_backup_available));
        }
    }

    /**
     * This only replaces the list reference, and counts and bindings read it on their next pass.
     */
    public void setFiles(List<File> files) {
        this.files = files;
    }

    public void setListener(EventSubscriber listener) {
        this.listener = listener;
    }
}
