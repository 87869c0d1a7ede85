/*
 * A handler of the server's answers for the app's screens, by kind (the screen's request it was
 * made for). Each kind is written by the job that sends its request. 6: the food courts near the
 * user (FoodCourtViewModel): kept in AppManager and handed to the chooser's LiveData, or the
 * server's message when they can't be had. 15: the scan-and-go screen's short menu, whose dishes
 * its view model shows.
 */
package androidx.appcompat.app;

import com.google.gson.Gson;
import com.pririnex.smartq.connectionmanager.Response;
import com.pririnex.smartq.connectionmanager.ResponseHandler;
import com.pririnex.smartq.home.choose_foodcourt.FoodCourtViewModel;
import com.pririnex.smartq.models.foodcourt.FoodCourtList;
import com.pririnex.smartq.models.scanandgo.CompactMenu;
import com.pririnex.smartq.scanandgo.ScanMenuViewModel;
import com.pririnex.smartq.utils.AppManager;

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
        if (kind == 6) {
            FoodCourtViewModel viewModel = (FoodCourtViewModel) target;
            if (status == 0) {
                FoodCourtList list = (FoodCourtList) response.getBody();
                AppManager.getInstance().foodCourtList = list;
                viewModel.getMutableRestaurants().setValue(list.getRestuarant_details());
                viewModel.getMutableFoodCourts().setValue(viewModel.getFoodCourtList());
            } else {
                viewModel.getMutableFoodCourts().setValue(message != null ? message : "");
            }
        } else if (kind == 15) {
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
