/*
 * Binds a JSONArray of feature entries to RecyclerView rows made of an icon and a title. Each
 * entry's title and icon fields hold resource names, looked up at bind time with getIdentifier as
 * a string and a drawable in the app package. The item count follows the array length. A bad entry
 * is only logged, and that row's views keep whatever they held before, which can be recycled
 * content.
 */
package com.welmevia.ui.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.welmevia.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class WelcomeFeaturesAdapter extends RecyclerView.Adapter<WelcomeFeaturesAdapter.ViewHolder> {

    public static final String TITLE_FIELD = "title";
    public static final String ICON_FIELD = "icon";

    /**
     * Kept as the reference passed in; getItemCount reads its length on every call.
     */
    private JSONArray items;

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    public WelcomeFeaturesAdapter(JSONArray items) {
        this.items = items;
    }

    @NonNull
    @Override
    public WelcomeFeaturesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_welcome_feature, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WelcomeFeaturesAdapter.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        try {
            JSONObject item = items.getJSONObject(position);
            String title = item.getString(TITLE_FIELD);
            // An unknown name gives 0, and getString(0) then throws. The catch below takes it, so
            // that row's icon is not set either.
            int titleResId = context.getResources().getIdentifier(title, "string", context.getPackageName());
            String titleTxt = context.getResources().getString(titleResId);
            HeapInternal.suppress_android_widget_TextView_setText(holder.title, titleTxt);
            String icon = item.getString(ICON_FIELD);
            int iconResId = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
            holder.icon.setImageResource(iconResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.length();
    }


}
