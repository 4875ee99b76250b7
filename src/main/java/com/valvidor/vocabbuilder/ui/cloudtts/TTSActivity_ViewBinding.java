/*
 * Wires the four view fields of a TTSActivity to views looked up by id in a source view, and
 * clears them again on unbind. The constructor fills the fields. unbind works once, because it
 * nulls its target reference and throws IllegalStateException on a second call.
 */
package com.valvidor.vocabbuilder.ui.cloudtts;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class TTSActivity_ViewBinding implements Unbinder {
  private TTSActivity target;

  public TTSActivity_ViewBinding(TTSActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in the message, if the id is absent or the
    // view has another type.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.ettIdText, "field 'mEditText'", EditText.class);
    target.mButtonSpeak = Utils.findRequiredViewAsType(source, R.id.btnIdSpeak, "field 'mButtonSpeak'", Button.class);
    target.mButtonSpeakPause = Utils.findRequiredViewAsType(source, R.id.btnIdPauseAndResume, "field 'mButtonSpeakPause'", Button.class);
    target.mButtonSpeakStop = Utils.findRequiredViewAsType(source, R.id.btnIdStop, "field 'mButtonSpeakStop'", Button.class);
  }

  @Override
  public void unbind() {
    TTSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mButtonSpeak = null;
    target.mButtonSpeakPause = null;
    target.mButtonSpeakStop = null;
  }
}
