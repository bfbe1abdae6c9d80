/*
 * Registers a TheaterService implementation with ARouter and forwards each data request to the
 * TheaterRepository singleton. Each request method hands its LifecycleOwner, search key, paging
 * values and callback to the repository unchanged. Results come back only through the given
 * HttpCallback, typed as Episode, SearchResult or Boolean. The class keeps no state of its own.
 */
package com.rensato.theater.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.service.TheaterService;

import episodemodel.Episode;
import episodemodel.SearchResult;

import network.http.HttpCallback;

import repository.TheaterRepository;

/**
 * Other modules obtain this service through this route path rather than by referencing the class.
 */
@Route(path = "/theater/service")
public class TheaterServiceImpl implements TheaterService {

    @Override
    public Fragment createFragment(Context context){
        return null;
    }

    @Override
    public void setup(Context context) {
    }

    @Override
    public void init(Context context) {
    }
    @Override
    public void loadTheaters(LifecycleOwner owner) {
        // Only the owner is passed on; no callback is given, so any outcome is handled inside the
        // repository.
        TheaterRepository.getInstance().observeState(owner);
    }

    @Override
    public void fetchSeats(LifecycleOwner owner, String searchKey, int currentPage, int pageSize, @NonNull HttpCallback<Episode> callback) {
        // Asks the repository for Episode data by search key and page, whatever the method name
        // suggests.
        TheaterRepository.getInstance().requestEpisode(owner, searchKey, currentPage, pageSize, callback);
    }

    @Override
    public void fetchShowtimes(LifecycleOwner owner, String searchKey, int currentPage, int pageSize, @NonNull HttpCallback<SearchResult> callback) {
        TheaterRepository.getInstance().requestSearchResult(owner, searchKey, currentPage, pageSize,callback);
    }

    @Override
    public void checkSeatAvailable(LifecycleOwner owner, String searchKey, int currentPage, int pageSize, @NonNull HttpCallback<Boolean> callback) {
        TheaterRepository.getInstance().requestCheck(owner, searchKey, currentPage, pageSize,callback);
    }
    @Override
    public void reserveSeat(LifecycleOwner owner, String searchKey, int currentPage, int pageSize, int status, @NonNull HttpCallback<Boolean> callback) {
        // Takes the same arguments as checkSeatAvailable plus status, which goes to requestUpdate
        // as given.
        TheaterRepository.getInstance().requestUpdate(owner, searchKey, currentPage, pageSize, status,callback);
    }
}
