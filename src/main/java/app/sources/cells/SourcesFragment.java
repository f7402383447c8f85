package app.sources.cells;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sources.state.SourcesState;
import app.ui.DialogLogger;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.data.models.helper.SourceType;

import dagger.android.support.AndroidSupportInjection;

import source_preview.SourcePreviewFragment;

import sources.SourcesAdapter;

import sourcesui.SourcesViewModelFactory;

import views.sources.viewmodel.SourcesViewModel;

/**
 * The sources screen, the sources tab's child: the photo sources and albums, checked when
 * selected. A tap on a row selects or unselects it (the last selected one stays); its preview
 * button opens the source's photos in the tab's container.
 */
public final class SourcesFragment extends Fragment {
    /** The view model's factory; injected. */
    public SourcesViewModelFactory controller;
    /** The list's adapter; injected empty. */
    public SourcesAdapter router;
    public SourcesViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, controller).get(SourcesViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sources, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((SplashyToolbar) view.findViewById(R.id.toolbar)).getTitle().setText(R.string.sources_fragment_title);
        router.selectListener = new SourceCellSelectHandler(this);
        router.previewListener = new SourceCellClickHandler(this);
        RecyclerView list = view.findViewById(R.id.sourcesRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(router);
        viewModel.sourcesLiveData.observe(getViewLifecycleOwner(), state -> {
            if (state instanceof SourcesState.SourcesFetched) {
                router.setCells(((SourcesState.SourcesFetched) state).sources);
            } else if (state instanceof SourcesState.Error) {
                DialogLogger.show(this, R.string.generic_error_text, null, 0, null, 14);
            }
        });
    }

    /**
     * Opens the preview of a source's photos in place of this screen; back returns here. An album
     * passes its id and its link, a settings source neither.
     */
    public static void openSource(SourcesFragment owner, SourceType sourceType, String title, Integer albumId, String caption, String url) {
        Bundle args = new Bundle();
        args.putParcelable("BaseGridFragment::args", new SourcePreviewFragment.Args(sourceType, albumId != null ? albumId : -1, title, caption, url));
        SourcePreviewFragment preview = new SourcePreviewFragment();
        preview.setArguments(args);
        owner.getParentFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, preview)
                .addToBackStack(null)
                .commit();
    }
}
