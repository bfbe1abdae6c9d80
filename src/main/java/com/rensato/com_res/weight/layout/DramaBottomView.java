/*
 * Shows an overlay panel for one drama episode: a title and episode index, a "next" bar with two
 * modes, and like, share and favorite counters. The constructor inflates the layout, sets the
 * fixed icons and sends every click on the six clickable views to onClick, which passes it to one
 * of two optional listeners. bind stores dramaId and currentIndex, fills the texts, then calls
 * loadStatus; loadStatus sends those two fields with its request, so bind must run before it. The
 * callback writes counts and selection flags through the chained setters.
 */
package com.rensato.com_res.weight.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.hjq.shape.view.ShapeTextView;
import com.rensato.com_res.R;
import com.rensato.com_res.util.NumberFormatUtils;
import com.rensato.http.lifecycle.ApplicationLifecycle;

import episodemodel.SearchResult;

import network.http.HttpCallback;

import account.AppSetup;

public class DramaBottomView extends FrameLayout implements View.OnClickListener {
    /**
     * Hold the values last passed to setLikesNum and setFavoritesNum, or written by loadStatus's
     * callback; the getters return them even when the counter view is hidden. No share count is
     * kept.
     */
    public int likesCount,favoritesCount;
    public ActionListener actionListener;
    public NextClickListener nextClickListener;

    public TextView titleView;
    public TextView currentIndexView;
    public ConstraintLayout infoLayout;
    public RelativeLayout nextBottomLayout;

    public ShapeTextView recommNextButton;
    public LinearLayout recommNextTotalLayout;
    public ImageView recommNextLeftIcon;
    public TextView recommNextTotalView;
    public ImageView recommNextRightIcon;

    public SettingBar detailNextButton;

    public ConstraintLayout rightLayout;
    public ImageView likeIcon;
    public TextView likesNumView;
    public LinearLayout likeLayout;

    public ImageView shareIcon;
    public TextView shareNumView;
    public LinearLayout shareLayout;

    public ImageView favoritesIcon;
    public TextView favoritesNumView;
    public LinearLayout favoritesLayout;

    /**
     * Set by bind and sent with the request in loadStatus.
     */
    public String dramaId;
    public int currentIndex;

    public DramaBottomView(@NonNull Context context) {
        this(context, null);
    }

    public DramaBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DramaBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DramaBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Passing this as the root attaches the layout's children to this FrameLayout, so the
        // findViewById lookups below search inside it.
        View rootView = inflate(context, R.layout.layout_drama_float_layer, this);

        titleView = rootView.findViewById(R.id.drama_common_title);
        currentIndexView = rootView.findViewById(R.id.drama_common_current_index);
        infoLayout = rootView.findViewById(R.id.drama_common_info_layout);
        nextBottomLayout = rootView.findViewById(R.id.drama_next_bottom_layout);

        recommNextButton = rootView.findViewById(R.id.drama_recomm_next_btn);
        recommNextTotalLayout = rootView.findViewById(R.id.drama_recomm_next_total_layout);
        recommNextLeftIcon = rootView.findViewById(R.id.drama_recomm_next_left_icon);
        recommNextTotalView = rootView.findViewById(R.id.drama_recomm_next_total);
        recommNextRightIcon = rootView.findViewById(R.id.drama_recomm_next_right_icon);

        recommNextButton.setText(R.string.drama_enter_text);
        recommNextLeftIcon.setImageResource(R.drawable.icon_mix);
        recommNextRightIcon.setImageResource(R.drawable.icon_small_wgite_more_arrow);

        detailNextButton = rootView.findViewById(R.id.drama_detail_next_btn);

        rightLayout = rootView.findViewById(R.id.drama_right_layout);
        likeIcon = rootView.findViewById(R.id.drama_like_iv);
        likesNumView = rootView.findViewById(R.id.drama_like_num);
        likeLayout = rootView.findViewById(R.id.drama_like_layout);

        shareIcon = rootView.findViewById(R.id.drama_share_iv);
        shareNumView = rootView.findViewById(R.id.drama_share_num);
        shareLayout = rootView.findViewById(R.id.drama_share_layout);

        favoritesIcon = rootView.findViewById(R.id.drama_favorites_iv);
        favoritesNumView = rootView.findViewById(R.id.drama_favorites_num);
        favoritesLayout = rootView.findViewById(R.id.drama_favorites_layout);

        // The like and favorite icons use selector drawables, so setSelected on those icons
        // switches their look without setting a new image.
        shareIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.icon_share));
        likeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.selector_likes));
        favoritesIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.selector_favorites));

        // All six clickable views share this listener; onClick tells them apart by view id.
        recommNextButton.setOnClickListener(this);
        recommNextTotalLayout.setOnClickListener(this);

        detailNextButton.setOnClickListener(this);

        likeLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        favoritesLayout.setOnClickListener(this);
    }

    private void setCurrentIndex(int currentIndex) {
        // The resource string is used as a format pattern, with index as its only argument.
        currentIndexView.setText(String.format(getResources().getString(R.string.drama_current_index),currentIndex));
    }

    private void setRecommTotalText(int total) {
        recommNextTotalView.setText(String.format(getResources().getString(R.string.drama_total_text),total));
    }

    private void setTitle(String title) {
        titleView.setText(title);
    }

    public DramaBottomView setActionListener(ActionListener listener) {
        actionListener = listener;
        return this;
    }

    /**
     * Switches between detail mode, which shows only the SettingBar in a dp_53 bar, and recommend
     * mode, which shows the button and the total layout in a dp_36 bar. The cast requires the
     * parent of nextBottomLayout to be a RelativeLayout; any other parent makes it throw
     * ClassCastException.
     */
    public DramaBottomView setNextMode(boolean isDetail){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nextBottomLayout.getLayoutParams();
        if (isDetail){
            recommNextTotalLayout.setVisibility(GONE);
            recommNextButton.setVisibility(GONE);
            detailNextButton.setVisibility(VISIBLE);
            params.height = (int) getContext().getResources().getDimension(R.dimen.dp_53);
        }else {
            detailNextButton.setVisibility(GONE);
            recommNextTotalLayout.setVisibility(VISIBLE);
            recommNextButton.setVisibility(VISIBLE);
            params.height = (int) getContext().getResources().getDimension(R.dimen.dp_36);
        }
        // Setting the params again makes the changed height take effect in the next layout pass.
        nextBottomLayout.setLayoutParams(params);

        return this;
    }

    public final void setDetailTotalText(String dramaName,int index){
        // Bolds whatever typeface the left view already has, so its family is kept.
        Typeface boldTypeface = Typeface.create(detailNextButton.getLeftView().getTypeface(), Typeface.BOLD);
        detailNextButton.getLeftView().setTypeface(boldTypeface);

        String templet = getResources().getString(R.string.drama_detail_total_text);
        String content = String.format(templet, dramaName, index);

        SpannableString spannableString = new SpannableString(content);
        // The split is at the first space anywhere in the formatted text. For content "Drama Ep5",
        // characters 0 to 4 become white, the space at index 5 keeps its default color, and index
        // 6 to the end becomes white40. If the name itself has a space, the split falls inside the
        // name. Text with no space gets no spans.
        int splitIndex = content.indexOf(" ");
        if (splitIndex != -1) {
            spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, splitIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.white40)), splitIndex + 1, content.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        detailNextButton.setLeftText(spannableString);
    }

    public DramaBottomView bind(String dramaId,String dramaName,int index,int total,int status){
        this.currentIndex = index;
        this.dramaId = dramaId;

        setTitle(dramaName);
        setCurrentIndex(index);
        setRecommTotalText(total);
        // The detail bar gets total as its number, while currentIndexView shows index.
        setDetailTotalText(dramaName,total);

        // Runs last because the request reads the dramaId and currentIndex stored just above.
        loadStatus(status);

        return this;
    }
    public DramaBottomView loadStatus(int status){
        // The request uses the application-level instance from ApplicationLifecycle; both
        // callbacks update this view's counters and icons.
        AppSetup.getDramaState(ApplicationLifecycle.getInstance(),dramaId,status,currentIndex, new HttpCallback<SearchResult>() {
            @Override
            public void onSuccess(SearchResult result) {
                likesCount = result.heartNum;
                favoritesCount = result.favoriteNum;
                // Both outcomes pass 0 as the share count, and setShareNum hides values below 1,
                // so the share number stays hidden after loading.
                setLikesNum(likesCount)
                        .setShareNum(0)
                        .setFavoritesNum(favoritesCount);
                setLikeSelected(result.heartFlag)
                        .setFavoriteSelected(result.favoriteFlag);
            }

            @Override
            public void onFail(Exception e) {
                // On failure, both counts reset to 0, which hides their views, and both icons
                // become unselected.
                likesCount = 0;
                favoritesCount = 0;
                setLikeSelected(false)
                        .setFavoriteSelected(false);
                setLikesNum(0)
                        .setShareNum(0)
                        .setFavoritesNum(0);
            }
        });
        return this;
    }

    public DramaBottomView setFavoriteSelected(boolean selected) {
        favoritesIcon.setSelected(selected);
        return this;
    }

    public DramaBottomView setFavoritesNum(int num) {
        // The count is stored before the visibility check. Any value below 1, negatives included,
        // hides the view. For example, 0 gives GONE, and 1200 shows whatever
        // NumberFormatUtils.formatCount returns for 1200.
        favoritesCount = num;
        if (num < 1) {
            favoritesNumView.setVisibility(GONE);
        } else {
            favoritesNumView.setVisibility(VISIBLE);
            favoritesNumView.setText(NumberFormatUtils.formatCount(num));
        }
        return this;
    }

    public int getFavoritesNum() {
        return favoritesCount;
    }

    public int getLikesNum(){
        return likesCount;
    }

    public DramaBottomView setLikeSelected(boolean selected) {
        likeIcon.setSelected(selected);
        return this;
    }

    public DramaBottomView setLikesNum(int num) {
        likesCount = num;
        if (num < 1) {
            likesNumView.setVisibility(GONE);
        } else {
            likesNumView.setVisibility(VISIBLE);
            likesNumView.setText(NumberFormatUtils.formatCount(num));
        }
        return this;
    }

    public DramaBottomView setNextClickListener(NextClickListener listener) {
        nextClickListener = listener;
        return this;
    }

    public DramaBottomView setShareNum(int num) {
        if (num < 1) {
            shareNumView.setVisibility(GONE);
        } else {
            shareNumView.setVisibility(VISIBLE);
            shareNumView.setText(NumberFormatUtils.formatCount(num));
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The recommend button reports isDetail false; the total layout and the detail button both
        // report true.
        if (vId == R.id.drama_recomm_next_btn) {
            if (nextClickListener != null) {
                nextClickListener.onNextClick(v, false);
            }
        } else if (vId == R.id.drama_recomm_next_total_layout) {
            if (nextClickListener != null) {
                nextClickListener.onNextClick(v, true);
            }
        } else if(vId == R.id.drama_detail_next_btn){
            if(nextClickListener != null){
                nextClickListener.onNextClick(v,true);
            }
        } else if (vId == R.id.drama_like_layout) {
            // The like icon is toggled here before the listener runs, so onLike gets the new
            // state. The like count is not changed.
            likeIcon.setSelected(!likeIcon.isSelected());

            if (actionListener != null) {
                actionListener.onLike(likeIcon.isSelected());
            }
        } else if (vId == R.id.drama_share_layout) {
            if (actionListener != null) {
                actionListener.onShare(v);
            }
        } else if (vId == R.id.drama_favorites_layout) {
            if (actionListener != null) {
                // The favorite icon is not toggled here. The listener gets the inverse of the
                // current state, and the icon keeps its look until setFavoriteSelected is called.
                actionListener.onFavorite(!favoritesIcon.isSelected());

            }
        }
    }
    /**
     * Receives like, favorite and share taps from onClick; calls happen only when a listener is
     * set.
     */
    public interface ActionListener {
        void onLike(boolean isSelected);

        void onFavorite(boolean isSelected);

        void onShare(View view);
    }

    /**
     * isDetail is false only for the recommend button.
     */
    public interface NextClickListener {
        void onNextClick(View view, boolean isDetail);
    }
}
