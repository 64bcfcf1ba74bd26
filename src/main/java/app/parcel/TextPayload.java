/*
 * A NamedBase that carries a string: it passes 1 and the name to the NamedBase constructor and
 * stores the text here. writeToParcel hands off to TextPayloadCreator.writeTextLabel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextPayload extends NamedBase {
   private final String text;
   public static final Parcelable.Creator<TextPayload> CREATOR = new TextPayloadCreator();

   public TextPayload(String name, String text) {
      this(name, text, (byte)0);
   }

   /**
    * The byte argument is never read; it only gives this constructor a separate signature.
    */
   TextPayload(String label, String text, byte dummy) {
      super(1, label);
      this.text = text;
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      TextPayloadCreator.writeTextLabel(this, parcel);
   }

   public final String getText() {
      return this.text;
   }
}
