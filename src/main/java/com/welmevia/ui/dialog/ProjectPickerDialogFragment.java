/*
 * Lets the user choose a project from a list whose first row is a None entry, with an optional
 * client filter and a pre-selected project taken from arguments. The adapter is built from either
 * the client's projects or every project, and the checked row is found by scanning that adapter
 * for the stored id. A tap sends the chosen item's id to the host activity.
 */
package com.welmevia.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welmevia.R;
import com.welmevia.app.Injection;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.repository.ItemRepository;
import com.welmevia.data.repository.criteria.item.ClientProjectsQuery;
import com.welmevia.data.repository.criteria.item.ProjectsQuery;
import com.welmevia.ui.adapter.ProjectsPickerAdapter;

import java.util.List;

public class ProjectPickerDialogFragment
        extends AbstractListFragment<Item, ProjectsPickerAdapter> {

    private static final String KEY_PROJECT_ID = "keyProjectId";
    private static final String KEY_CLIENT_ID = "keyClientId";

    private ItemRepository itemsRepository;

    /**
     * The single argument is a project id; when null nothing is stored and the None row ends up
     * checked.
     */
    public static ProjectPickerDialogFragment newInstance(@Nullable Long id) {
        ProjectPickerDialogFragment f = new ProjectPickerDialogFragment();
        Bundle b = new Bundle();
        if (id != null) {
            b.putLong(KEY_PROJECT_ID, id);
        }
        f.setArguments(b);
        return f;
    }

    /**
     * The first argument is a client id that narrows the list, the second the project to
     * pre-check; either may be null.
     */
    public static ProjectPickerDialogFragment newInstance(@Nullable Long id, @Nullable Long projectId) {
        ProjectPickerDialogFragment f = new ProjectPickerDialogFragment();
        Bundle b = new Bundle();
        if (projectId != null) {
            b.putLong(KEY_PROJECT_ID, projectId);
        }
        if (id != null) {
            b.putLong(KEY_CLIENT_ID, id);
        }
        f.setArguments(b);
        return f;
    }

    @Override
    public int getTitle() {
        return R.string.d_pp_prompt;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemsRepository = Injection.provideItemsRepository();
    }

    @Override
    public ProjectsPickerAdapter createAdapter() {
        // A missing client id reads as 0, and 0 means no filter, so all projects are queried from
        // the repository.
        Long clientId = getArguments().getLong(KEY_CLIENT_ID, 0);
        List<Item> items;
        if (clientId != null && clientId != 0) {
            items = new ClientProjectsQuery().query(clientId);
        } else {
            items = itemsRepository.query(new ProjectsQuery());
        }
        // Inserts the None entry at index 0, so every real project is shifted down one row and a
        // pick of None reaches the listener as that entry's id.
        items.add(0, new ProjectNone(getActivity()));
        return new ProjectsPickerAdapter(getActivity(), items);
    }

    @Override
    protected int getCheckedItemPosition() {
        long projectExternalId = getArguments().getLong(KEY_PROJECT_ID, 0);
        return getProjectPositionAtAdapter(projectExternalId);
    }

    /**
     * Linear scan of every row comparing adapter item ids; when nothing matches, for example a
     * deleted project, row 0, the None entry, is checked.
     */
    private int getProjectPositionAtAdapter(long projectExternalId) {
        ProjectsPickerAdapter adapter = getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            long currentId = adapter.getItemId(i);
            if (currentId == projectExternalId) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public void onClick(Item val) {
        if (getActivity() instanceof OnProjectSelectListener) {
            ((OnProjectSelectListener) getActivity()).onProjectSelected(val.getId());
        }
    }

    public static interface OnProjectSelectListener {

        public void onProjectSelected(Long val);
    }

    /**
     * Placeholder item standing for no project, with external id 0, a localised None title and a
     * fully transparent colour, so adapters can draw it like any project.
     */
    public static final class ProjectNone extends Item {

        private static final long serialVersionUID = -2957013232108850341L;

        public ProjectNone(Context ctx) {
            setExternalId(0L);
            setTitle(ctx.getString(R.string.label_none));
            setColorValue("#00000000");
        }
    }
}
