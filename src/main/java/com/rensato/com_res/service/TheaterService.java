/*
 * Theater contract resolved through the router. Every call takes a LifecycleOwner, and every call
 * except loadTheaters reports through a non-null HttpCallback. Seats and showtimes are paged by
 * theater id, page and size, while a single seat is addressed by row and column.
 */
package com.rensato.com_res.service;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import episodemodel.Episode;
import episodemodel.SearchResult;

import network.http.HttpCallback;

public interface TheaterService extends IARouterService {
  void loadTheaters(LifecycleOwner owner);
  void fetchSeats(LifecycleOwner owner, String theaterId, int page, int size, @NonNull HttpCallback<Episode> callback);
  void checkSeatAvailable(LifecycleOwner owner, String theaterId, int row, int column, @NonNull HttpCallback<Boolean> callback);
  void reserveSeat(LifecycleOwner owner, String theaterId, int row, int column, int userId, @NonNull HttpCallback<Boolean> callback);
  void fetchShowtimes(LifecycleOwner owner, String theaterId, int page, int size, @NonNull HttpCallback<SearchResult> callback);
}
