/*
 * A handler of the server's answers for the app's screens, by kind (the screen's request it was
 * made for): 15 is the scan-and-go screen's short menu, whose dishes its view model shows. Each
 * other kind is written by the job that sends its request.
 */
package androidx.appcompat.app;

import com.google.gson.Gson;
import com.pririnex.smartq.connectionmanager.Response;
import com.pririnex.smartq.connectionmanager.ResponseHandler;
import com.pririnex.smartq.models.scanandgo.CompactMenu;
import com.pririnex.smartq.scanandgo.ScanMenuViewModel;

import java.util.ArrayList;

public final class x implements ResponseHandler {
    public final Object target;
    public final int kind;

    public x(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void responseHandler(String tag, int status, String message, Response response) {
        if (kind == 15) {
            ScanMenuViewModel viewModel = (ScanMenuViewModel) target;
            viewModel.isLoading.setValue(false);
            if (status != 0) {
                viewModel.errorMessage.setValue(message);
                return;
            }
            CompactMenu menu = new Gson().fromJson((String) response.getBody(), CompactMenu.class);
            ArrayList items = menu.getItems() == null ? new ArrayList<>() : new ArrayList<>(menu.getItems());
            viewModel.restaurantName.setValue(menu.getRestaurantName());
            viewModel.menuItems.setValue(items);
            viewModel.filterMenu();
            viewModel.hasMenu.setValue(!items.isEmpty());
        }
    }
}
