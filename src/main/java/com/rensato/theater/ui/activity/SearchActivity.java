/*
 * Runs keyword search on a single screen. The user can submit by the keyboard's search action, by
 * the search button or by tapping a history entry. Each of these hides noResultView and calls
 * hasResultView.search with this activity as the Boolean callback. onSuccess and onFail then pick
 * the visible panel: a false result or a failed request shows the empty-result message. Emptying
 * the input, by typing or with the clear button, switches back to the refreshed history list.
 * Keywords are added to the stored history only on the keyboard path, through saveSearchHistory.
 */
package com.rensato.theater.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import network.http.HttpCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.theater.R;
import com.rensato.theater.ui.view.SearchHasResultView;
import com.rensato.theater.ui.view.SearchNoResultView;

import app.theater.binding.SearchBinding;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter4.BaseQuickAdapter;

import repository.TheaterRepository;

@Route(path = "/theater/search_activity")
public class SearchActivity extends BaseBindingActivity<SearchBinding>
        implements TextView.OnEditorActionListener, TextWatcher, HttpCallback<Boolean> {
    public ImageView backImage;
    public EditText searchEdit;
    public ImageView clearImage;
    public TextView searchButton;
    /**
     * noResultView holds both the history list and the empty-result message. Each path below sets
     * one of the two panels GONE or the other VISIBLE, so they alternate instead of stacking.
     */
    public SearchNoResultView noResultView;
    public SearchHasResultView hasResultView;

    @Override
    public void initData() {
    }

    @Override
    public SearchBinding createBinding(@NonNull LayoutInflater inflater) {
        return SearchBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, getBinding().searchTitle);
        backImage = getBinding().searchBack;
        searchEdit = getBinding().searchEdit;
        clearImage = getBinding().searchEditClear;
        searchButton = getBinding().searchBtn;
        noResultView = getBinding().searchNoResult;
        hasResultView = getBinding().searchHasResult;

        // The input starts empty, so the clear button and the result panel start hidden.
        clearImage.setVisibility(View.GONE);
        hasResultView.setVisibility(View.GONE);

        searchEdit.setHint(R.string.theater_search_hint);
        searchEdit.setOnEditorActionListener(this);
        searchEdit.addTextChangedListener(this);
        setOnClickListener(backImage, clearImage, searchButton);
        // Tapping a history entry runs the same search as typing it, without saving it again.
        noResultView.setHistoryItemListener((adapter1, view1, position) -> onSuggestionItemClick(adapter1, view1, position));
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        if (view == backImage) {
            finish();
        } else if (view == clearImage) {
            // Setting empty text fires onTextChanged, which also clears the results and brings
            // back the history panel.
            searchEdit.setText("");
            // The keyboard is shown again so the user can type a new keyword straight away.
            showKeyboard(view);
            clearImage.setVisibility(View.GONE);
        } else if (view == searchButton) {
            String searchValue = searchEdit.getText().toString();
            // The empty check comes before the keyboard is hidden, so the toast appears while the
            // user can still type. Unlike onEditorAction, this path does not call
            // saveSearchHistory.
            if (TextUtils.isEmpty(searchValue)) {
                toast("请输入想搜索的关键词");
                return;
            }
            hideKeyboard(view);

            noResultView.setVisibility(View.GONE);
            // search returns the result view, which lets its visibility be chained. This activity
            // receives the Boolean outcome in onSuccess or onFail.
            hasResultView.search(this, searchValue, this).setVisibility(View.VISIBLE);
        }
    }

    private void onSuggestionItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String data = (String) adapter.getItem(position);
        if (TextUtils.isEmpty(data)) {
            return;
        }

        searchEdit.setText(data);
        noResultView.setVisibility(View.GONE);
        hasResultView.search(this, data, this).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The unspecified action is accepted as well as the search action, so keyboards that send
        // no explicit action still submit. Returning true consumes the event; any other action
        // returns false and keeps the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            hideKeyboard(searchEdit);
            String inputText = searchEdit.getText().toString();
            if (TextUtils.isEmpty(inputText)) {
                toast("请输入想搜索的关键词");
                return true;
            }
            // The keyword is saved before the search starts, so it is stored even when the search
            // later fails or finds nothing.
            saveSearchHistory(inputText);
            noResultView.setVisibility(View.GONE);
            hasResultView.search(this, inputText, this).setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(Boolean result) {
        // A false result is handled like a failure: the results are cleared and the empty-result
        // message shows with the history hidden.
        if (!result) {
            hasResultView.clearResults().setVisibility(View.GONE);
            noResultView.setHistoryVisibility(View.GONE)
                    .setEmptyResultVisibility(View.VISIBLE)
                    .setVisibility(View.VISIBLE);
            return;
        }

        hideKeyboard(searchEdit);
        hasResultView.setVisibility(View.VISIBLE);
        noResultView.setVisibility(View.GONE);
    }

    @Override
    public void onFail(Exception e) {
        hasResultView.clearResults().setVisibility(View.GONE);

        noResultView.setHistoryVisibility(View.GONE)
                .setEmptyResultVisibility(View.VISIBLE)
                .setVisibility(View.VISIBLE);
    }

    // Moves the keyword to the front; the history keeps at most 15 entries.
    public final void saveSearchHistory(String key) {
        // A missing history starts as a new list. Example with 15 entries and a new key: index 14
        // is removed, then the key is inserted at 0, so the size stays 15. If the key already sits
        // at index 3, it is removed there and reinserted at 0, and the size is unchanged. The
        // equals-based contains check makes matching case-sensitive.
        List<String> stored = TheaterRepository.getInstance().getKeywordHistory();
        List<String> history = stored != null ? stored : new ArrayList<>();
        if (!history.contains(key)) {
            if (history.size() >= 15) {
                history.remove(14);
            }
        } else {
            history.remove(key);
        }
        history.add(0, key);
        TheaterRepository.getInstance().setKeywordHistory(history);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // This runs on every edit. Any non-empty text shows the clear button. Empty text resets
        // the screen to the refreshed history list with no results or empty message.
        String value = s.toString();
        if (!TextUtils.isEmpty(value)) {
            clearImage.setVisibility(View.VISIBLE);
        } else {
            clearImage.setVisibility(View.GONE);
            hasResultView.clearResults().setVisibility(View.GONE);
            noResultView.setHistoryVisibility(View.VISIBLE)
                    .refreshHistory()
                    .setEmptyResultVisibility(View.GONE)
                    .setVisibility(View.VISIBLE);
        }
    }
}
