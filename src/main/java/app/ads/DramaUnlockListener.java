/*
 * Contract for a drama unlock flow. unlockFlowStart receives the drama with the SDK's
 * UnlockCallback, and unlockFlowEnd receives the drama with a nullable error status. showCustomAd
 * receives a CustomAdCallback. None of these has a default body.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public interface DramaUnlockListener
{
  void unlockFlowStart(@NonNull DJXDrama djxDrama, @NonNull IDJXDramaUnlockListener.UnlockCallback unlockCallback, @Nullable Map<String, ?> map);

  void unlockFlowEnd(@NonNull DJXDrama djxDrama, @Nullable IDJXDramaUnlockListener.UnlockErrorStatus unlockErrorStatus, @Nullable Map<String, ?> map);

  void showCustomAd(@NonNull DJXDrama djxDrama, @NonNull IDJXDramaUnlockListener.CustomAdCallback customAdCallback);
}
