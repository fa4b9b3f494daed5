/*
 * Shows a list of HandStats as RecyclerView rows, one per hand, each with three cells for three
 * players. setScores swaps in the list and redraws all rows; onCreateViewHolder inflates
 * row_game_score and the ViewHolder finds its three TextViews once; bind colours and fills them
 * using ResourceHelper colours and a formatted string resource.
 */
package scoreboard.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

import teen.card.game.R;
import teen.card.game.ViewIds;
import teen.card.game.cards.HandStats;

public final class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ViewHolder> {

	private List<HandStats> scores;

	@Override
	public int getItemCount() {
		// Null before the first setScores call, which counts as zero rows.
		return scores == null ? 0 : scores.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		List<HandStats> list = scores;
		holder.bind(list.get(position), position);
	}

	public final void setScores(List<HandStats> list) {
		// A null list becomes an empty one, so onBindViewHolder never reads from null after a
		// setScores call.
		scores = list == null ? (List) new ArrayList() : list;
		// notifyDataSetChanged redraws every row rather than animating single changes.
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_game_score, parent, false);
		return new ViewHolder(view);
	}

	public final class ViewHolder extends RecyclerView.ViewHolder {

		private TextView firstScoreView;
		private TextView secondScoreView;
		private TextView thirdScoreView;

		public ViewHolder(View itemView) {
			super(itemView);
			// Looking the views up once here spares a findViewById per bind as rows are recycled.
			TextView textView = (TextView) itemView.findViewById(ViewIds.tv_first_player_score);
			firstScoreView = textView;
			TextView textView2 = (TextView) itemView.findViewById(ViewIds.tv_second_player_score);
			secondScoreView = textView2;
			TextView textView3 = (TextView) itemView.findViewById(ViewIds.tv_third_player_score);
			thirdScoreView = textView3;
		}

		public final void bind(HandStats gameScore, int position) {
			// Color each score by comparing its two values
			if (gameScore.getFirstPlayerScore() >= gameScore.getFirstPlayerTargetScore()) {
				firstScoreView.setTextColor(ResourceHelper.getInstance().getColor2(R.color.green));
			} else {
				firstScoreView.setTextColor(ResourceHelper.getInstance().getColor2(R.color.red_pink_primary));
			}

			if (gameScore.getSecondPlayerScore() >= gameScore.getSecondPlayerTargetScore()) {
				secondScoreView.setTextColor(ResourceHelper.getInstance().getColor2(R.color.green));
			} else {
				secondScoreView.setTextColor(ResourceHelper.getInstance().getColor2(R.color.red_pink_primary));
			}

			if (gameScore.getThirdPlayerScore() >= gameScore.getThirdPlayerTargetScore()) {
				thirdScoreView.setTextColor(ResourceHelper.getInstance().getColor2(R.color.green));
			} else {
				thirdScoreView.setTextColor(ResourceHelper.getInstance().getColor2(R.color.red_pink_primary));
			}

			// Update the values in the cells
			firstScoreView.setText(itemView.getContext().getString(R.string.player_score, gameScore.getFirstPlayerScore(), gameScore.getFirstPlayerTargetScore()));
			// Each cell uses the same format string, with the score as the first argument and the
			// target as the second.
			secondScoreView.setText(itemView.getContext().getString(R.string.player_score, gameScore.getSecondPlayerScore(), gameScore.getSecondPlayerTargetScore()));
			thirdScoreView.setText(itemView.getContext().getString(R.string.player_score, gameScore.getThirdPlayerScore(), gameScore.getThirdPlayerTargetScore()));
		}
	}
}
