/*
 * Turns activity lifecycle callbacks into page-session records sent to AppLog. A resume opens a
 * record with duration -1, and the next pause sends a copy stamped with the pause time and the
 * elapsed duration, then clears the current session. The paused session's name becomes the
 * referrer of the next session until the count of started activities drops to zero. An activity
 * whose hash code is still in the created set when it resumes gets backFlag 0; later resumes get
 * 1. All state is static, so every instance shares it.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.apm.applog.AppLog;

import event.EventRecord;

import java.util.HashMap;
import java.util.HashSet;

public class SessionTracker implements Application.ActivityLifecycleCallbacks {

    public static EventRecord sessionOverride;
    public static String lastSessionName;
    public static long lastPauseTime;
    public static EventRecord currentSession;
    public static int resumedCount;

    private static HashMap<Object, String> activityLabels = new HashMap<>();
    public static final HashSet<Integer> createdActivityHashes = new HashSet<>(8);

    /**
     * Returns sessionOverride when set, otherwise currentSession, which may be null.
     */
    public static EventRecord getCurrentSession() {
        EventRecord e = currentSession;
        e = sessionOverride != null ? sessionOverride : (e != null ? e : null);
        return e;
    }

    /**
     * With sessionName "Main" and activityLabel "list", the name becomes "Main:list"; an empty or
     * null label leaves "Main". A null lastName becomes an empty referrer.
     */
    public static EventRecord createSession(String sessionName, String activityLabel, long startTime, String lastName) {
        EventRecord session;
        session = new EventRecord();
        if (!TextUtils.isEmpty(activityLabel)) {
            session.name = sessionName + ":" + activityLabel;
        } else {
            session.name = sessionName;
        }
        session.setTimestamp(startTime);
        session.duration = -1;
        session.referrerName = (lastName == null) ? "" : lastName;
        AppLog.receive(session);
        return session;
    }

    /**
     * Same path as onActivityResumed, but under a caller-chosen name.
     */
    public void startPageSession(String sessionName, int activityHashCode) {
        EventRecord session = createSession(sessionName, "", System.currentTimeMillis(), lastSessionName);
        session.backFlag = createdActivityHashes.remove(activityHashCode) ? 0 : 1;
        currentSession = session;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Recorded so the first resume after creation can be told apart from a return to this
        // activity.
        createdActivityHashes.add(activity.hashCode());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        resumedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long now = System.currentTimeMillis();

        EventRecord session = createSession(activity.getClass().getName(), "", now, lastSessionName);
        // remove returns true only once per created activity, so only the first resume gets
        // backFlag 0.
        session.backFlag = createdActivityHashes.remove(activity.hashCode()) ? 0 : 1;
        currentSession = session;

        if (activity != null && !activity.isChild()) {
            Window window = activity.getWindow();
            if (window != null && window.getDecorView() != null) {
                window.getDecorView().hashCode();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        EventRecord currentSession = SessionTracker.currentSession;
        if (currentSession == null) {
            return;
        }

        String currentName = currentSession.name;
        lastSessionName = currentName;
        long pauseTime = System.currentTimeMillis();
        lastPauseTime = pauseTime;

        EventRecord endedSession = (EventRecord) SessionTracker.currentSession.clone();
        endedSession.setTimestamp(pauseTime);
        EventRecord currentSession2 = SessionTracker.currentSession;
        // Started at 10000 and paused at 12500, the duration is 2500; a zero or negative gap, e.g.
        // from a clock change, is reported as 1000.
        long duration = pauseTime - currentSession2.timestamp;
        if (duration <= 0) {
            duration = 1000L;
        }
        endedSession.duration = duration;
        AppLog.receive(endedSession);

        SessionTracker.currentSession = null;
        if (activity != null) {
            activity.isChild();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (lastSessionName != null) {
            // Counts down only when a paused session name exists; at zero no activity is started,
            // so the next session gets an empty referrer.
            resumedCount--;
            if (resumedCount <= 0) {
                lastSessionName = null;
                lastPauseTime = 0;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the entry of an activity that never resumed, so a later activity with the same
        // hash code is not taken as newly created.
        createdActivityHashes.remove(activity.hashCode());
    }
}
