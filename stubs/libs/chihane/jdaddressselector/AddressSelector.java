// Stand-in for JDAddressSelector (chihane.jdaddressselector): a view with the path picked so far
// and a list of the current level's choices, asked from the provider level by level (province,
// city, county, street). The pick ends when a level comes back empty (or null) or after the
// street; the listener then gets what was picked (null for the levels not reached).
package chihane.jdaddressselector;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * Each pick only moves on to the next level. The library offers tabs for returning to an earlier
 * level, and this stub has no way back.
 */
public class AddressSelector {
    private final LinearLayout view;
    private final TextView path;
    private final ArrayAdapter<String> names;
    private final List<Object> items = new ArrayList<>();
    private AddressProvider provider;
    private OnAddressSelectedListener listener;
    private Province province;
    private City city;
    private County county;
    // The level whose choices are shown: 0 province, 1 city, 2 county, 3 street.
    private int level;

    public AddressSelector(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        path = new TextView(context);
        path.setText("请选择");
        path.setPadding(24, 24, 24, 24);
        view.addView(path);
        ListView list = new ListView(context);
        names = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(names);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                pick(items.get(position));
            }
        });
        view.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setAddressProvider(AddressProvider provider) {
        this.provider = provider;
        level = 0;
        provider.provideProvinces(new Receiver<Province>(0));
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public View getView() {
        return view;
    }

    private void pick(Object item) {
        if (item instanceof Province) {
            province = (Province) item;
            level = 1;
            provider.provideCitiesWith(province.id, new Receiver<City>(1));
        } else if (item instanceof City) {
            city = (City) item;
            level = 2;
            provider.provideCountiesWith(city.id, new Receiver<County>(2));
        } else if (item instanceof County) {
            county = (County) item;
            level = 3;
            provider.provideStreetsWith(county.id, new Receiver<Street>(3));
        } else {
            finish((Street) item);
        }
        path.setText(pathText());
    }

    private void finish(Street street) {
        listener.onAddressSelected(province, city, county, street);
    }

    private String pathText() {
        StringBuilder sb = new StringBuilder();
        if (province != null) sb.append(province.name);
        if (city != null) sb.append(" ").append(city.name);
        if (county != null) sb.append(" ").append(county.name);
        return sb.toString();
    }

    private static String nameOf(Object item) {
        if (item instanceof Province) return ((Province) item).name;
        if (item instanceof City) return ((City) item).name;
        if (item instanceof County) return ((County) item).name;
        return ((Street) item).name;
    }

    private class Receiver<T> implements AddressProvider.AddressReceiver<T> {
        private final int forLevel;

        Receiver(int forLevel) {
            this.forLevel = forLevel;
        }

        @Override
        public void send(List<T> data) {
            if (forLevel != level) {
                return;
            }
            if (data == null || data.isEmpty()) {
                if (forLevel > 0) {
                    finish(null);
                }
                return;
            }
            items.clear();
            items.addAll(data);
            names.clear();
            for (Object item : data) {
                names.add(nameOf(item));
            }
        }
    }
}
