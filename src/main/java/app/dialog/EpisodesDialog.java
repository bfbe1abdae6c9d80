/*
 * Shows an episode picker at the bottom of the screen: a horizontal row of season groups above a
 * six-column grid of episodes. setEpisodeData fills the header from one Episode, loads the groups
 * from EpisodeManager and shows the episodes of every group flagged selected. Tapping a group
 * swaps the grid to that group's episodes and moves the selected flag to it. Tapping an episode
 * moves its isSelected flag, reports it to the registered listener and closes the dialog. refresh
 * only re-notifies both adapters, so it shows changes made to the objects they already hold.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.EpisodeManager;
import util.DensityUtil2;
import com.rensato.com_res.R;
import com.orhanobut.logger.Logger;

import episodemodel.Episode;
import episodemodel.SeasonEntity;
import adapter.EpisodeAdapter;
import adapter.EpisodeSourceAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import style.DialogStyles;

import java.util.ArrayList;
import java.util.List;

public class EpisodesDialog {
    public static final class EpisodesDialogBuilder extends CommonDialog.Builder<EpisodesDialogBuilder>{
        /**
         * 选集改变回调回调
         */
        public interface OnEpisodeItemClickListener {
            /**
             * Receives the episode adapter and the tapped position after the selection flags are
             * updated and before the dialog closes.
             */
            void onEpisodeItemClick(BaseQuickAdapter<Episode, ?> adapter, View itemView, int position);
        }

        public TextView titleView2, totalView, statusView;
        public ImageView closeView;
        public RecyclerView sourceRecycler, episodeRecycler;
        public OnEpisodeItemClickListener episodeItemClickListener;

        public List<Episode> selectedEpisodes;
        public EpisodeSourceAdapter sourceAdapter;
        public EpisodeAdapter episodeAdapter;
        public int sourceIndex = 0;
        public EpisodesDialogBuilder(Context context) {
            super(context);

            setContentView(R.layout.dialog_episodes);
            // The width is fixed at 400 dp, converted to pixels. autoDismiss is set to true, but
            // episode taps call dismiss directly.
            setWidth(DensityUtil2.dp2px(400f));
            setAnimStyle(DialogStyles.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            setAutoDismiss(true);

            titleView2 = findViewById(R.id.episodes_title);
            totalView = findViewById(R.id.episodes_total);
            closeView = findViewById(R.id.episodes_close);
            statusView = findViewById(R.id.episodes_status);
            sourceRecycler = findViewById(R.id.episodes_recycler_view_1);
            episodeRecycler = findViewById(R.id.episodes_recycler_view_2);

            closeView.setOnClickListener(v -> onCloseClick(v));

            selectedEpisodes = new ArrayList<>();
            sourceAdapter = new EpisodeSourceAdapter();
            sourceRecycler.setAdapter(sourceAdapter);
            sourceRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            sourceAdapter.setOnItemClickListener((adapter, itemView, position) -> onSourceGroupClick(adapter, itemView, position));

            episodeAdapter = new EpisodeAdapter();
            episodeRecycler.setAdapter(episodeAdapter);
            episodeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 6));
            episodeAdapter.setOnItemClickListener((adapter, itemView, position) -> onEpisodeClick(adapter, itemView, position));
        }

        private void onCloseClick(View view) {
            dismiss();
        }

        private void onSourceGroupClick(BaseQuickAdapter<SeasonEntity, ?> adapter, View itemView, int position) {
            SeasonEntity seasonEntity = adapter.getItem(position);
            // A null item leaves both lists and all flags unchanged.
            if (seasonEntity == null) {
                return;
            }
            List<Episode> episodes = seasonEntity.episodes;
            episodeAdapter.submitList(episodes);
            episodeAdapter.notifyDataSetChanged();

            // 通知数据改变
            for (SeasonEntity item : adapter.getItems()) {
                item.selected = false;
            }
            adapter.getItems().get(position).selected = true;
            sourceAdapter.notifyDataSetChanged();
        }

        /**
         * 子列表(选集)点击事件处理
         */
        private void onEpisodeClick(BaseQuickAdapter<Episode, ?> adapter, View itemView, int position) {
            Logger.d("episode: " + adapter.getItem(position));
            // 通知数据改变
            for (Episode item : adapter.getItems()) {
                item.isSelected = false;
            }
            adapter.getItems().get(position).isSelected = true;
            episodeAdapter.notifyDataSetChanged();

            // 判断回调是否为空
            if (episodeItemClickListener != null){
                episodeItemClickListener.onEpisodeItemClick(adapter, itemView, position);
            }
            // 关闭集数对话框
            dismiss();
        }

        /**
         * 设置选集改变后回调
         */
        public void setOnEpisodeItemClickListener(OnEpisodeItemClickListener listener) {
            episodeItemClickListener = listener;
        }


        @SuppressLint("NewApi")
        public EpisodesDialogBuilder setEpisodeData(Episode episode) {
            Logger.d(episode);
            // With no episode, the three header views are hidden and the group row and grid keep
            // whatever they held before.
            if (episode == null) {
                titleView2.setVisibility(View.GONE);
                totalView.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
                return this;
            }
            titleView2.setText(episode.title);
            // An updateStatus of 1 picks the serialized and update-to strings; any other value
            // picks the finished and full-episodes strings. For example, status 1 with total 12
            // formats 12 into the update-to text.
            statusView.setText(getString(episode.updateStatus == 1 ? R.string.serialized : R.string.finished));
            totalView.setText(String.format(getString(episode.updateStatus == 1 ? R.string.update_to_ : R.string.full_episodes), episode.total));

            titleView2.setVisibility(View.VISIBLE);
            totalView.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);

            List<SeasonEntity> mLiveData = EpisodeManager.getInstance().getGroups();
            // The list is cleared first so repeated calls don't pile up. Episodes of every
            // selected group are then appended in group order, so two selected groups fill one
            // grid and no selected group leaves it empty.
            selectedEpisodes.clear();
            for (int i = 0; i <  mLiveData.size(); i++) {
                if (mLiveData.get(i).selected){
                    List<Episode> episodes = mLiveData.get(i).episodes;
                    selectedEpisodes.addAll(episodes);
                }
            }
            sourceAdapter.submitList(mLiveData);
            episodeAdapter.submitList(selectedEpisodes);
            return this;
        }

        /**
         * 刷新分组与选集（剧集管理器的数据已更新）
         */
        public EpisodesDialogBuilder refresh() {
            // Only redraws; it does not fetch the groups again, so call setEpisodeData to pick up
            // a new group list.
            sourceAdapter.notifyDataSetChanged();
            episodeAdapter.notifyDataSetChanged();
            return this;
        }

        /**
         * 设置选中的集数
         */
        public EpisodesDialogBuilder setSelectedEpisode(int position){
            if (episodeAdapter!=null){
                episodeAdapter.setSelectedPosition(position);
            }
            return this;
        }

    }
}
