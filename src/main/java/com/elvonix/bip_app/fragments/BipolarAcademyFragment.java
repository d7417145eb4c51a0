/*
 * Shows the academy lesson list as a vertical list of lesson videos, separated by dividers.
 * onCreateView inflates the layout, has ButterKnife fill mRecyclerView through
 * BipolarAcademyFragment_ViewBinding, and builds the adapter from LessonVideo.getLessons(). The
 * list is fixed when the view is created; nothing reloads it afterwards.
 */
package com.elvonix.bip_app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.adapters.BipolarAcademyRecyclerViewAdapter;
import com.elvonix.bip_app.b.LessonVideo;

import java.util.List;

public class BipolarAcademyFragment extends Fragment {
    /**
     * Package-private rather than private so that BipolarAcademyFragment_ViewBinding can assign
     * it. It is null until ButterKnife.bind runs in onCreateView.
     */
    RecyclerView mRecyclerView;

    private AcademyListener listener;

    private RecyclerView.LayoutManager layoutManager;
    private BipolarAcademyRecyclerViewAdapter adapter;

    public interface AcademyListener {

    }

    public BipolarAcademyFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bipolar_academy, container, false);

        // Must run before mRecyclerView is used below; without it the RecyclerView field is still
        // null.
        ButterKnife.bind(this, view);

        List<LessonVideo> lessonVideos = LessonVideo.getLessons();

        adapter = new BipolarAcademyRecyclerViewAdapter(lessonVideos, getContext());
        layoutManager = new LinearLayoutManager(getContext());
        // Uses the RecyclerView's own context so the divider is styled like the list it decorates.
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(mRecyclerView.getContext(),
                        LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that item changes do not resize the list view itself, so it can
        // skip a relayout on each change.
        mRecyclerView.setHasFixedSize(true);

        // Asks the adapter to bind all rows from the lesson list it was just given.
        adapter.notifyDataSetChanged();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
