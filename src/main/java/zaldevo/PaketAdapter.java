/*
 * RecyclerView adapter for a mixed list of pakets and information cards. Two delegates are
 * registered in the AdapterDelegatesManager. View type, holder creation and binding are all passed
 * to it with the current list, so each item is handled by the delegate that accepts it.
 */
package zaldevo;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.paket.mvp.PaketDataSource;
import app.paket.mvp.PaketPresenter;
import app.paket.mvp.PaketView;

import com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.adapter_delegates.InformationCardAdapterDelegate;
import com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.adapter_delegates.PaketAdapterDelegate;
import com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.objects.InformationCard;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.List;

import model.DisplayItem;

public class PaketAdapter extends RecyclerView.Adapter {

    private List<DisplayItem> items;
    private AdapterDelegatesManager<List<DisplayItem>> delegatesManager = new AdapterDelegatesManager<>();
    private PaketPresenter<PaketView, PaketDataSource> delegateSource;

    public PaketAdapter(Activity activity, List<DisplayItem> items, PaketAdapterDelegate.PaketActionListener listener, PaketPresenter<PaketView,PaketDataSource> source) {
        this.items = items;
        delegateSource = source;
        // Premium status is read only here, so a later change does not reach paket rows until a
        // new adapter is built.
        delegatesManager.addDelegate(new PaketAdapterDelegate(activity, listener, source.isUserPremium()));
        delegatesManager.addDelegate(new InformationCardAdapterDelegate(activity, listener));
    }

    public void setItems(List<DisplayItem> items) {
        // A different new list is copied into the existing one, which changes the list first
        // passed in. The same reference, or a null current list, is simply assigned.
        if (this.items != null && this.items != items) {
            this.items.clear();
            this.items.addAll(items);
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public void removeItemAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Removes the card by equality but notifies the given position. The caller must pass the
     * card's real index, or the view falls out of step with the data.
     */
    public void removeObjectAt(int position, InformationCard card) {
        items.remove(card);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }
}
