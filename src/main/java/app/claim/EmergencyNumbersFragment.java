/*
 * Shows one list of international emergency numbers, without header or footer, built from three
 * parallel resource arrays, and dials the number of the row that is tapped. onViewCreated builds
 * the section adapter and binds it to the RecyclerView, onStart fills it, and onDestroyView drops
 * both references. setList only acts while both are set, so a call outside that window does
 * nothing.
 */
package app.claim;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import widgetlabs.amv.service.R;

import adapter.ClaimsSection;
import adapter.ClaimsSectionAdapter;
import androidx.fragment.app.Fragment;
import app.util.ToolbarUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EmergencyNumbersFragment extends Fragment {
    /**
     * Non-null only from onViewCreated until onDestroyView.
     */
    public ClaimsSectionAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_list, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ClaimsSectionAdapter itemAdapter = new ClaimsSectionAdapter();
        EmergencyNumberAdapter emergencyNumberAdapter = new EmergencyNumberAdapter(requireActivity);
        // Each row's click dials that row's own phoneNumber through ToolbarUtils, with this
        // fragment as host.
        emergencyNumberAdapter.setClickListener(new Function1<InternationalEmergencyNumber, Unit>() {
            @Override
            public Unit invoke(InternationalEmergencyNumber emergencyNumber) {
                Intrinsics.checkNotNullParameter(emergencyNumber, "emergencyNumber");
                ToolbarUtils.dialNumber(EmergencyNumbersFragment.this, emergencyNumber.phoneNumber);
                return Unit.INSTANCE;
            }
        });
        itemAdapter.register(InternationalEmergencyNumber.class, emergencyNumberAdapter);
        this.adapter = itemAdapter;
        // The fragment_list layout must contain a RecyclerView with id android.R.id.list, because
        // any other view type fails this cast.
        RecyclerView list = (RecyclerView) view.findViewById(android.R.id.list);
        list.setAdapter(this.adapter);
        this.recyclerView = list;
        ToolbarUtils.setToolbarTitle(this, R.string.ttl_international_emergency);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the fragment rebuilds the list from resources each
        // time.
        setList();
    }

    @Override
    public void onDestroyView() {
        // Cleared so that setList, which checks both fields, does nothing until a new view is
        // created.
        this.adapter = null;
        this.recyclerView = null;
        super.onDestroyView();
    }

    private final void setList() {
        ClaimsSectionAdapter itemAdapter = this.adapter;
        if (itemAdapter != null) {
            RecyclerView list = this.recyclerView;
            if (list != null) {
                TypedArray flags = getResources().obtainTypedArray(R.array.emergency_countries_flags);
                Intrinsics.checkNotNullExpressionValue(flags, "resources.obtainTypedArr…mergency_countries_flags)");
                String[] names = getResources().getStringArray(R.array.emergency_countries_names);
                Intrinsics.checkNotNullExpressionValue(names, "resources.getStringArray…mergency_countries_names)");
                String[] numbers = getResources().getStringArray(R.array.emergency_countries_numbers);
                Intrinsics.checkNotNullExpressionValue(numbers, "resources.getStringArray…rgency_countries_numbers)");
                // Only names and numbers limit the count: 40 names and 38 numbers give 38 rows,
                // and the two extra names are ignored. The flags array is read by the same index
                // but takes no part in the count, so all three arrays must list the countries in
                // the same order.
                int count = Math.min(names.length, numbers.length);
                ArrayList pairs = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    pairs.add(new Pair(names[i], numbers[i]));
                }
                // pairs is a Collection, so this is simply its size.
                int size = CollectionsKt.collectionSizeOrDefault(pairs, 10);
                ArrayList emergencyNumbers = new ArrayList(size);
                int index = 0;
                for (Object obj : pairs) {
                    int next = index + 1;
                    // index turns negative only after int overflow, which needs more than
                    // Integer.MAX_VALUE entries.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Pair pair = (Pair) obj;
                    String countryName = (String) pair.getFirst();
                    String phoneNumber = (String) pair.getSecond();
                    Intrinsics.checkNotNullExpressionValue(countryName, "countryName");
                    // Where the flags entry at this index holds no resource, the default 0 is
                    // stored as the flag id.
                    int resourceId = flags.getResourceId(index, 0);
                    Intrinsics.checkNotNullExpressionValue(phoneNumber, "phoneNumber");
                    emergencyNumbers.add(new InternationalEmergencyNumber(countryName, resourceId, phoneNumber));
                    index = next;
                }
                // Recycled after the last getResourceId call, so the TypedArray must not be read
                // after this point.
                flags.recycle();
                // A single section with neither header nor footer, and setSections receives the
                // RecyclerView along with it.
                ClaimsSection itemList = new ClaimsSection();
                itemList.setFooter(null);
                itemList.header = null;
                itemList.items = emergencyNumbers;
                itemAdapter.setSections(CollectionsKt.listOf(itemList), list);
            }
        }
    }
}
