package com.valvidor.vocabbuilder.ui.user.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.valvidor.vocabbuilder.R;

import app.ui.common.BaseFragment;

/**
 * Activities that contain this fragment must implement the
 * {@link EditProfileFragment.FragmentListener} interface
 * to handle interaction events.
 */
public class EditProfileFragment extends BaseFragment {
    /**
     * Read from the "param1" and "param2" arguments. Both stay null when the fragment has no
     * arguments bundle.
     */
    private String argParam1;
    private String argParam2;

    private FragmentListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argParam1 = getArguments().getString("param1");
            argParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentListener. Any other host fails as soon as the fragment
        // attaches.
        if (context instanceof FragmentListener) {
            listener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Keeps the host reference from outliving the attachment, so listener is non-null only
        // between onAttach and onDetach.
        listener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface FragmentListener {
        void onFragmentAction();
    }

    @OnClick(R.id.txt_deneme)
    public void onClickDeneme(View view){
        // Works only while attached, because that is the only time listener is set.
        listener.onFragmentAction();
    }
}
