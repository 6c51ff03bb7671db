/*
 * A dialog that lets the user pick a favorite category of one type, or add a new one, and hands
 * the picked category's id back through CategoryIdListener. It is meant to be built with
 * newInstance, which stores the type and the listener. onCreate gets the view model and rereads
 * the type from the arguments. onViewCreated puts the type into the view model's search query and
 * observes its category list; an empty list makes the view model create defaults. Picking a row
 * reports the id and closes the dialog, and the add button opens a second alert where a name of at
 * least three characters is saved through the view model.
 */
package app.spider.com.ui.favorite.favofiteDialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.favorite.FavoriteCategory;
import app.spider.com.ui.favorite.FavoriteViewModel;

import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.List;

public class FavoriteCategoryDialog extends androidx.fragment.app.DialogFragment {
    RecyclerView categoriesRecycler;
    private String categoryType;
    private CategoryIdListener categoryIdListener;
    private FavoriteViewModel viewModel;
    AdapterCategories categoriesAdapter;

    private void onCategoriesLoaded(List<FavoriteCategory> cats) {
        // An empty result asks the view model for default categories. The empty list is still
        // passed to the adapter on the next line.
        if (cats.size() < 1) {
            viewModel.createDefaultCategories();
        }
        // The cast requires the observed list to be an ArrayList; any other List type throws
        // ClassCastException here.
        categoriesAdapter.setCategories((ArrayList<FavoriteCategory>) cats);
    }

    /**
     * The type and listener are set only through newInstance. The type is also kept in the
     * arguments, which a dialog re-created by the system gets back; the listener is not.
     */
    private void initArguments(String categoryType, CategoryIdListener listener) {
        this.categoryType = categoryType;
        this.categoryIdListener = listener;
        Bundle arguments = new Bundle();
        arguments.putString("type", categoryType);
        setArguments(arguments);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onAddClicked(View v) {
        showAddCategoryDialog();
    }

    private void onCategoryPicked(FavoriteCategory category, int position) {
        // The id is sent before dismiss, so the listener receives it while this dialog is still
        // attached.
        categoryIdListener.onCategoryIdSelected(category.getCategoryId());
        dismiss();
    }

    private void onSaveCategory(EditText editText, AlertDialog dialog, View v) {
        String catName = editText.getText().toString();
        Boolean validateresult = true;
        // Empty names and names of one or two characters are rejected with an error on the field
        // and a toast. For example, "ab" has length 2 and fails, while "abc" passes.
        if (catName.length() == 0) {
            editText.setError(getResources().getString(R.string.write_category));
            Toast.makeText(requireContext(), getResources().getString(R.string.write_category), Toast.LENGTH_SHORT).show();
            validateresult = false;
        } else if (catName.length() < 3) {
            editText.setError("please write a category name");
            Toast.makeText(requireContext(), getResources().getString(R.string.write_category), Toast.LENGTH_SHORT).show();
            validateresult = false;
        }
        if (validateresult) {
            // The new category carries this dialog's type. The adapter is not updated here; the
            // rows change only when categoriesData emits again.
            viewModel.addCategory(new FavoriteCategory(catName, categoryType));
            dialog.dismiss();
        }

    }

    /**
     * Runs from the alert's show listener, once its window is up, so the focus and keyboard
     * requests land on a field that is already shown.
     */
    private void setupAddDialog(View dialogView, AlertDialog dialog, DialogInterface d) {
        EditText editText = dialogView.findViewById(R.id.et_category);
        TextView closeTV = dialogView.findViewById(R.id.tv_close);
        TextView addCategoryTV = dialogView.findViewById(R.id.tv_ok);
        ZalApp.showKeyboardOnFocus(editText);
        editText.requestFocus();

        addCategoryTV.setOnClickListener((view) -> onSaveCategory(editText, dialog, view));
        // d is the DialogInterface passed to the show listener, so Close cancels the same alert.
        closeTV.setOnClickListener((view) -> d.cancel());
    }

    public static FavoriteCategoryDialog newInstance(String categoryType, CategoryIdListener listener) {
        FavoriteCategoryDialog dialog = new FavoriteCategoryDialog();
        dialog.initArguments(categoryType, listener);
        return dialog;
    }

    private void showAddCategoryDialog() {
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.add_favorite_category_dailgo, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setView(dialogView);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setOnShowListener((d) -> setupAddDialog(dialogView, dialog, d));
        dialog.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_close).setOnClickListener((v) -> onCloseClicked(v));
        view.findViewById(R.id.add_new_cat).setOnClickListener((v) -> onAddClicked(v));
        categoriesRecycler = view.findViewById(R.id.categories_rv);
        categoriesAdapter = new AdapterCategories(requireContext(), (category, position) -> onCategoryPicked(category, position));
        categoriesRecycler.setAdapter(categoriesAdapter);

        // The type goes into the view model's searchQuery before categoriesData is observed.
        viewModel.searchQuery.setValue(categoryType);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so
        // onCategoriesLoaded only runs while the adapter's view exists.
        viewModel.categoriesData.observe(getViewLifecycleOwner(), (cats) ->
                onCategoriesLoaded(cats));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model lives as long as the dialog, including across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        // requireArguments throws if the dialog was not given arguments, as happens when it is not
        // built with newInstance.
        categoryType = requireArguments().getString("type");
        // Re-created by the system, the dialog has no listener to hand a pick to, so it closes.
        if (categoryIdListener == null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_to_favorite_dialog, container, false);
    }

    public interface CategoryIdListener {
        /**
         * Receives the id of the category the user picked.
         */
        void onCategoryIdSelected(int id);
    }
}
