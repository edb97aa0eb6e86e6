/*
 * Adapts a two-argument callback into a status update for one ad session: the first argument is
 * cast to AdStatus, the second to String, and both go to the session's onStatusChanged.
 */
package ad.lifecycle;

import com.vellafen.apiimpl.ad.AdSession;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;

import app.func.BiConsumer;
import app.crypto.xor.ByteStringDecoder;
import runtime.jvm.internal.NullChecks;
import app.crypto.xor.StringDecoder;

public final class AdSessionStatusHandler implements BiConsumer {
   public final AdSession adSession;

   @Override
   public final void acceptPair(Object first, Object second) {
      AdSession session = this.adSession;
      AdStatus status = (AdStatus) first;
      String message = (String) second;
      // The session and both arguments are null-checked first, so a null status or message fails
      // here and never reaches the session.
      NullChecks.checkNotNull(session, StringDecoder.decode(new byte[]{}, 252));
      NullChecks.requireNotNull(status, ByteStringDecoder.decode(new byte[]{}, 196));
      NullChecks.requireNotNull(message, StringDecoder.decode(new byte[]{}, 61));
      session.onStatusChanged(status, message);
   }

   public AdSessionStatusHandler(AdSession adSession) {
      this.adSession = adSession;
   }
}
