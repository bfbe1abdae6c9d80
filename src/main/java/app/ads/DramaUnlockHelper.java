/*
 * Holds one static hook for the end of a drama unlock flow, taking the listener, a non-null
 * DJXDrama, an optional error status and optional extras; its body is empty, so it has no effect.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

// DramaUnlockListener 的默认空实现
public final class DramaUnlockHelper
{

  public static void dispatchUnlockFlowEnd(
      DramaUnlockListener listener, @NonNull DJXDrama drama,
      @Nullable IDJXDramaUnlockListener.UnlockErrorStatus unlockErrorStatus, @Nullable Map extraParams)
  {
  }


}
