/*
 * Stores theater data in key-value storage as Gson JSON and forwards drama requests to AppSetup.
 * observeState fetches categories over HTTP and saves them only on success, and getCategories
 * reads that cache, so categories stay empty until one fetch succeeds. Search history is saved and
 * read as a JSON string list under its own key. The four request methods pass arguments straight
 * through in the same order; they actually call drama state, chase and like endpoints despite
 * their names.
 */
package repository;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensato.cache.KvUtils;
import com.rensato.com_res.http.api.CategoryApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.http.EasyHttp;
import com.rensato.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

import account.AppSetup;
import episodemodel.CategoryEntity;
import episodemodel.Episode;
import episodemodel.SearchResult;
import network.http.HttpCallback;

/**
 * 剧场数据：分类以服务器为准，保存在本地供剧场页直接读取
 */
public final class TheaterRepository {

    private static final String KEY_CATEGORIES = "theater_categories";
    private static final String KEY_SEARCH_HISTORY = "search_history";
    private static final TheaterRepository INSTANCE = new TheaterRepository();

    public static TheaterRepository getInstance() {
        return INSTANCE;
    }

    /** 最近一次从服务器取得的分类 */
    public List<CategoryEntity> getCategories() {
        // Each call parses a new list from the stored JSON; the default "[]" yields an empty list
        // when nothing is stored yet.
        List<CategoryEntity> categories = new Gson().fromJson(KvUtils.get(KEY_CATEGORIES, "[]"),
                new TypeToken<List<CategoryEntity>>() {}.getType());
        // Gson can return null, for example for a stored "null", so callers still get a list.
        return categories != null ? categories : new ArrayList<>();
    }

    /** 从服务器更新分类 */
    public void observeState(LifecycleOwner owner) {
        EasyHttp.post(owner)
                .api(new CategoryApi())
                .request(new OnHttpListener<HttpData<List<CategoryEntity>>>() {
                    @Override
                    public void onHttpSuccess(HttpData<List<CategoryEntity>> result) {
                        // Only a successful response with a non-null result overwrites the cache;
                        // failures and empty results keep the last saved categories.
                        if (result.isSuccess() && result.getResult() != null) {
                            KvUtils.save(KEY_CATEGORIES, new Gson().toJson(result.getResult()));
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                    }
                });
    }

    /** 搜索历史，最近的在前 */
    public List<String> getKeywordHistory() {
        // Order is whatever setKeywordHistory last saved; nothing here sorts or trims it.
        return new Gson().fromJson(KvUtils.get(KEY_SEARCH_HISTORY, "[]"), new TypeToken<List<String>>() {}.getType());
    }

    public void setKeywordHistory(List<String> history) {
        // Replaces the whole saved list in one write.
        KvUtils.save(KEY_SEARCH_HISTORY, new Gson().toJson(history));
    }

    public void clearKeywordHistory() {
        // After removal the next read falls back to "[]".
        KvUtils.remove(KEY_SEARCH_HISTORY);
    }

    /** 剧集信息（免费、解锁范围） */
    public void requestEpisode(LifecycleOwner owner, String dramaId, int index, int source, HttpCallback<Episode> callback) {
        AppSetup.requestEpisode(owner, dramaId, index, source, callback);
    }

    /** 点赞、追剧数与当前用户的点赞、追剧状态 */
    public void requestSearchResult(LifecycleOwner owner, String dramaId, int status, int index, HttpCallback<SearchResult> callback) {
        // status and index reach AppSetup.getDramaState unchanged.
        AppSetup.getDramaState(owner, dramaId, status, index, callback);
    }

    /** 追剧（status 1）或取消（status 0） */
    public void requestCheck(LifecycleOwner owner, String dramaId, int source, int status, HttpCallback<Boolean> callback) {
        AppSetup.updateChase(owner, dramaId, source, status, callback);
    }

    /** 点赞（status 1）或取消（status 0） */
    public void requestUpdate(LifecycleOwner owner, String dramaId, int source, int index, int status, HttpCallback<Boolean> callback) {
        // source, index and status reach AppSetup.like unchanged.
        AppSetup.like(owner, dramaId, source, index, status, callback);
    }
}
