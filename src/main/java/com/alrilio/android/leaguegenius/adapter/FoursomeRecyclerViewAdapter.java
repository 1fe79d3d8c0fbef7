/*
 * Shows a list of foursomes taken from one of two sources: the regular list when it is non-empty,
 * otherwise the driving-distance list. getItemViewType builds and caches each row's player label
 * in playerNames, then uses it to decide the row type: type 1, the disabled layout, when a
 * non-empty search query is not found in the label. onCreateViewHolder inflates the layout for
 * that type, and onBindViewHolder fills only type-0 rows. Clicks on regular rows go straight to
 * the interface, and clicks on driving-distance rows go through SwitchingClickListener kind 0 back
 * into handleItemClick.
 */
package com.alrilio.android.leaguegenius.adapter;

import app.util2.QueryStringBuilder;

import app.input.InputUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.interfaces.FoursomeRecyclerViewInterface;
import com.alrilio.android.leaguegenius.model.FoursomeModel;
import com.alrilio.android.leaguegenius.model.PlayerModel;
import com.alrilio.android.leaguegenius.model.RetrofitFoursome;
import com.alrilio.android.leaguegenius.model.driving_distance.DrivingDistanceFoursome;
import com.alrilio.android.leaguegenius.model.driving_distance.Foursome;
import com.alrilio.android.leaguegenius.model.driving_distance.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FoursomeRecyclerViewAdapter extends RecyclerView.Adapter<FoursomeRecyclerViewAdapter.ViewHolder> {

    private static final String TAG = "FoursomeRecyclerAdapter";
    private final FoursomeRecyclerViewInterface mRecyclerViewInterface;
    private List<RetrofitFoursome> mFoursomes;
    private ArrayList<DrivingDistanceFoursome> foursomesDrivingDistance;
    /**
     * An empty query turns filtering off, so every row gets type 0.
     */
    private String mSearchQuery = "";
    /**
     * Display names keyed by adapter position. They are built lazily by createFoursomePlayersName
     * and cleared whenever either list is replaced.
     */
    private final HashMap<Integer,String> playerNames = new HashMap<>();
    /**
     * Used in each enabled ViewHolder to tint the background of the check mark image.
     */
    private final int mLeagueColor;

    public FoursomeRecyclerViewAdapter(FoursomeRecyclerViewInterface foursomeRecyclerViewInterface, int leagueColor) {
        this.mRecyclerViewInterface = foursomeRecyclerViewInterface;
        this.mLeagueColor = leagueColor;
        this.mFoursomes = new ArrayList<>();
        this.foursomesDrivingDistance = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG,"onCreateViewHolder: called.");
        // The type comes from getItemViewType: 0 inflates the normal row and any other value
        // inflates the disabled row.
        View view = viewType == 0
                ? LayoutInflater.from(parent.getContext()).inflate(R.layout.foursome_item_list, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.foursome_item_list_disabled, parent, false);

        return new ViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.d(TAG,"onBindViewHolder: called.");
        // Disabled rows have no child views looked up (see the ViewHolder constructor), so they
        // are left exactly as inflated.
        if (holder.getItemViewType() == 0) {
            // Same precedence as getItemCount: a non-empty regular list hides the driving-distance
            // list.
            if (mFoursomes.size() > 0){
                FoursomeModel foursome = mFoursomes.get(position).getFoursome();
                handleCanEdit(foursome.getCan_edit(), holder, position);
                // The lambda captures the foursome and position at bind time, and a click does
                // nothing unless that foursome is editable.
                holder.parent.setOnClickListener(action -> {
                    if (foursome.getCan_edit())
                        mRecyclerViewInterface.onItemClickListener(position);
                });
            } else {
                mRecyclerViewInterface.setFoursomeStatus(holder.status, position);
                // Kind 0 routes the click to handleItemClick, which calls onItemClickListener with
                // no edit check.
                holder.parent.setOnClickListener(new SwitchingClickListener(position, 0, this));
                // Among driving-distance rows, only the first one shows the arrow.
                if (position != 0){
                    holder.arrow_right.setVisibility(View.INVISIBLE);
                }else{
                    holder.arrow_right.setVisibility(View.VISIBLE);
                }
            }
            // Reads the label that getItemViewType cached for this position.
            holder.player_names.setText(playerNames.get(position));
        }

    }

    /**
     * Static entry point for SwitchingClickListener kind 0; it forwards only the position.
     */
    public static void handleItemClick(final FoursomeRecyclerViewAdapter adapter, final View view, final int position) {
        adapter.mRecyclerViewInterface.onItemClickListener(position);
    }

    public static int getLeagueColor(final FoursomeRecyclerViewAdapter adapter) {
        return adapter.mLeagueColor;
    }

    /**
     * With both lists empty the adapter shows no rows.
     */
    @Override
    public int getItemCount() {
        if (mFoursomes.size() > 0)
            return mFoursomes.size();
        return foursomesDrivingDistance.size();
    }

    public void setFoursomes(List<RetrofitFoursome> foursomes){
        // Labels are keyed by position, so they must be dropped when the list changes, or rows
        // would show the old list's names.
        playerNames.clear();
        mFoursomes = foursomes;
    }
    /**
     * Overload for driving-distance data; it takes effect only while the regular list is empty.
     */
    public void setFoursomes(ArrayList<DrivingDistanceFoursome> foursomesDrivingDistance) {
        playerNames.clear();
        this.foursomesDrivingDistance = foursomesDrivingDistance;
    }

    /**
     * Inner (non-static) class so the constructor can read the adapter's mLeagueColor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView arrow_right, status, checked_image;
        TextView player_names;
        LinearLayout parent;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            // Views for the disabled type keep their fields null; only type 0 is bound.
            if (viewType != 0)
                return;
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            parent = itemView.findViewById(R.id.parent);
            checked_image = itemView.findViewById(R.id.checked_image);
            status = itemView.findViewById(R.id.status);
            arrow_right = itemView.findViewById(R.id.arrow_right);
            player_names = itemView.findViewById(R.id.players_names);
            // Tints the arrow light grey (204, 204, 204) over its source pixels.
            arrow_right.setColorFilter(Color.rgb(204, 204, 204), PorterDuff.Mode.SRC_ATOP);
            checked_image.setBackgroundTintList(ColorStateList.valueOf(mLeagueColor));
        }
    }
    @Override
    public int getItemViewType(int position) {
        // A cache miss builds and stores the label, so this call also fills playerNames for
        // onBindViewHolder.
        String players = playerNames.get(position);
        if (players == null)
            players = createFoursomePlayersName(position);
        // This reduces to "query non-empty and label does not contain it", compared
        // case-insensitively: with query "SMI", a label holding "Smith" stays type 0, while query
        // "x" makes it type 1.
        if (!TextUtils.isEmpty(this.mSearchQuery)
                && (TextUtils.isEmpty(this.mSearchQuery) || !players.toLowerCase().contains(this.mSearchQuery.toLowerCase()))) {
            return 1;
        }
        return 0;
    }
    /*
     Builds the display name of a foursome from its players' last names and caches it in playerNames.
     @param int position
     */
    private String createFoursomePlayersName(int position) {
        // Label pieces: the first player adds the foursome number, ". ", the last name and " / ";
        // each later player adds its last name and " / ".
        String players = "";
        int number = 0;
        // If both lists are empty, the empty string goes through slice and is cached as it is.
        if (mFoursomes.size() > 0){
            FoursomeModel foursome = mFoursomes.get(position).getFoursome();
            for (PlayerModel player : foursome.getPlayers()) {
                if (number == 0)
                    players = InputUtils.newBuilder(players).append(foursome.getFoursome_order()).append(". ").append(player.getLastName()).append(" / ").toString();
                else
                    players = InputUtils.newBuilder(players).append(player.getLastName()).append(" / ").toString();
                number++;
            }
        }else{
            if (foursomesDrivingDistance.size() > 0){
                Foursome foursome = foursomesDrivingDistance.get(position).getFoursome();
                for (Player player : foursome.getPlayers()) {
                    if (number == 0)
                        //position of foursome starts at zero but user sees foursome #1
                        players = InputUtils.newBuilder(players).append(foursome.getPosition()+1).append(". ").append(player.getLast_name()).append(" / ").toString();
                    else
                        players = InputUtils.newBuilder(players).append(player.getLast_name()).append(" / ").toString();
                    number++;
                }
            }
        }
        // The label, still ending with " / ", passes through QueryStringBuilder.slice(3, 0, ...)
        // before it is cached under this position.
        String namesRes = QueryStringBuilder.slice(3, 0, players);
        playerNames.put(position, namesRes);
        return namesRes;
    }

    public void setSearchQuery(String searchText){
        // The cached labels do not depend on the query, so they stay valid; row types change on
        // the next getItemViewType call.
        this.mSearchQuery = searchText;
    }
    private void handleCanEdit(boolean can_edit, ViewHolder holder, int position) {
        // A foursome that cannot be edited shows the check mark, hides the arrow and removes the
        // status icon. An editable one shows the reverse and has the interface fill in its status.
        if (!can_edit){
            holder.checked_image.setVisibility(View.VISIBLE);
            holder.arrow_right.setVisibility(View.INVISIBLE);
            holder.status.setVisibility(View.GONE);
        }else {
            holder.checked_image.setVisibility(View.GONE);
            holder.arrow_right.setVisibility(View.VISIBLE);
            holder.status.setVisibility(View.VISIBLE);
            mRecyclerViewInterface.setFoursomeStatus(holder.status, position);
        }
    }

}
