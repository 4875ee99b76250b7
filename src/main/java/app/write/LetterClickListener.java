/*
 * Click handler for a letter tile. When it is created, it captures the adapter, the tile, the page
 * position, the container layout, the WriteItem and the label. On each click it passes all of
 * them, with the clicked view last, to WritePagerAdapter.dispatchLetterClick.
 */
package app.write;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvidor.vocabbuilder.ui.write.LetterLayout;
import com.valvidor.vocabbuilder.ui.write.WriteItem;
import com.valvidor.vocabbuilder.ui.write.WritePagerAdapter;

public final class LetterClickListener implements View.OnClickListener {
  public final WritePagerAdapter adapter;

  public final LetterLayout letterLayout;

  /**
   * Fixed at construction, so this listener always reports the position it was built with, even if
   * the pages change later.
   */
  public final int position;

  public final LinearLayout layout;

  public final WriteItem wordHolder;

  public final TextView label;

  public LetterClickListener(
      WritePagerAdapter adapter,
      LetterLayout letterLayout,
      int position,
      LinearLayout layout,
      WriteItem wordHolder,
      TextView label) {
    this.adapter = adapter;
    this.letterLayout = letterLayout;
    this.position = position;
    this.layout = layout;
    this.wordHolder = wordHolder;
    this.label = label;
  }

  @Override
  public void onClick(View view) {
    WritePagerAdapter.dispatchLetterClick(adapter, letterLayout, position, layout, wordHolder, label, view);
  }
}
