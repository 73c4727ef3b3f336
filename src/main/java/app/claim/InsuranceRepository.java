/*
 * Loads the claim form definitions from the insurances.xml asset once, in the constructor, and
 * exposes them three ways: as an unmodifiable list in file order, as a map keyed by insurance
 * type, and as menu entries. The menu list starts from the parsed requests, drops the two separate
 * motor types and inserts fixed entries whose labels come from string resources. Any failure to
 * open or parse the asset is logged and rethrown as RuntimeException, so no instance exists
 * without parsed data. iconFor and findInsurance then answer from the type alone.
 */
package app.claim;

import android.content.res.AssetManager;
import android.content.res.Resources;

import app.AMVServiceApplication;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import logging.FLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import widgetlabs.amv.service.R;

public final class InsuranceRepository {

    /**
     * Unmodifiable, in the order the insurance elements appear in the XML.
     */
    public final List<InsuranceRequest> insurances;

    /**
     * Keys come only from parsed requests; types that exist only as menu entries are not keys
     * here.
     */
    public final LinkedHashMap<InsuranceType, InsuranceRequest> insurancesByKey;

    public final ArrayList<InsuranceTypeDescriptor> menuItems;

    public InsuranceRepository(AMVServiceApplication.EnvironmentContextWrapper context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        AssetManager assets = resources.getAssets();
        InputStream inputStream;
        try {
            // Opening fails with IOException when the asset is absent; the error is logged and
            // rethrown unchecked.
            inputStream = assets.open("insurances.xml");
            Intrinsics.checkNotNullExpressionValue(inputStream, "assetManager.open(\"insurances.xml\")");
        } catch (IOException e) {
            FLog.logError("ClaimsServiceImpl", (Throwable) e, "could not open 'insurances.xml'");
            throw new RuntimeException(e);
        }
        List<InsuranceRequest> parsed;
        try {
            // Every element named insurance anywhere in the document is parsed, not only top-level
            // ones, in document order.
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
            document.normalizeDocument();
            NodeList insuranceNodes = document.getElementsByTagName("insurance");
            ArrayList<InsuranceRequest> requests = new ArrayList<>(insuranceNodes.getLength());
            int length = insuranceNodes.getLength();
            for (int i = 0; i < length; i++) {
                Node item = insuranceNodes.item(i);
                Intrinsics.checkNotNullExpressionValue(item, "insuranceNodes.item(i)");
                // A failure on any node aborts the whole load through the catch below.
                requests.add(FormXmlParser.parseScreen(item));
            }
            parsed = Collections.unmodifiableList(requests);
            Intrinsics.checkNotNullExpressionValue(parsed, "unmodifiableList(result)");
        } catch (Exception e) {
            FLog.logError("ClaimsServiceImpl", (Throwable) e, "could not parse Claim forms");
            throw new RuntimeException(e);
        } finally {
            try {
                // The stream is closed whether parsing worked or not; an error while closing is
                // ignored so it cannot replace the parse result or exception.
                inputStream.close();
            } catch (Exception unused) {
            }
        }
        this.insurances = parsed;
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(this.insurances, 10));
        // Sized from the list size, with a floor of 16, so the map need not grow while filling.
        LinkedHashMap<InsuranceType, InsuranceRequest> requestsByType = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (InsuranceRequest obj : this.insurances) {
            // If two requests share a type, the later one replaces the earlier as the value.
            requestsByType.put(obj.type, obj);
        }
        this.insurancesByKey = requestsByType;
        Iterable<InsuranceRequest> iterable = this.insurances;
        ArrayList descriptors = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (InsuranceRequest insuranceRequest : iterable) {
            descriptors.add(new InsuranceTypeDescriptor(insuranceRequest.name, insuranceRequest.type));
        }
        // motor liability and casco are offered through the combined motor entry instead
        ArrayList filtered = new ArrayList();
        for (Object item : descriptors) {
            InsuranceTypeDescriptor descriptor = (InsuranceTypeDescriptor) item;
            if (!Intrinsics.areEqual(descriptor.type, InsuranceType.MotorCascoInsurance.INSTANCE) && !Intrinsics.areEqual(descriptor.type, InsuranceType.MotorLiabilityInsurance.INSTANCE)) {
                filtered.add(item);
            }
        }
        // Copied into a mutable list so the fixed entries can be inserted at positions below.
        ArrayList mutableList = new ArrayList(filtered);
        Object obj;
        Iterator glassSearch = mutableList.iterator();
        while (true) {
            if (!glassSearch.hasNext()) {
                obj = null;
                break;
            }
            obj = glassSearch.next();
            if (Intrinsics.areEqual(((InsuranceTypeDescriptor) obj).type, InsuranceType.GlassInsurance.INSTANCE)) {
                break;
            }
        }
        InsuranceTypeDescriptor glassEntry = (InsuranceTypeDescriptor) obj;
        if (glassEntry != null) {
            // Inserting at the glass entry's index places the VSP entry directly before glass;
            // with no glass entry, VSP is left out.
            mutableList.add(mutableList.indexOf(glassEntry), new InsuranceTypeDescriptor(context.getString(R.string.txt_vsp), InsuranceType.VspInsurance.INSTANCE));
        }
        Iterator businessSearch = mutableList.iterator();
        while (true) {
            if (!businessSearch.hasNext()) {
                obj = null;
                break;
            }
            obj = businessSearch.next();
            if (Intrinsics.areEqual(((InsuranceTypeDescriptor) obj).type, InsuranceType.BusinessInsurance.INSTANCE)) {
                break;
            }
        }
        InsuranceTypeDescriptor businessEntry = (InsuranceTypeDescriptor) obj;
        if (businessEntry != null) {
            // Each insert goes at the business entry's current index, which moves business one
            // place right, so the result reads motor, travel, legal, business. Example:
            // [household, glass, business] becomes [household, VSP, glass, motor, travel, legal,
            // business]. Without a business entry none of the three is added.
            mutableList.add(mutableList.indexOf(businessEntry), new InsuranceTypeDescriptor(context.getString(R.string.txt_kfz), InsuranceType.MotorInsurance.INSTANCE));
            mutableList.add(mutableList.indexOf(businessEntry), new InsuranceTypeDescriptor(context.getString(R.string.txt_travel), InsuranceType.TravelInsurance.INSTANCE));
            mutableList.add(mutableList.indexOf(businessEntry), new InsuranceTypeDescriptor(context.getString(R.string.txt_legal), InsuranceType.LegalInsurance.INSTANCE));
        }
        this.menuItems = mutableList;
    }

    /**
     * Tests cases in order: business, liability, VSP, custom, travel and legal share ic_liability,
     * the three motor types share ic_car_filled, and a type matching no branch throws
     * NoWhenBranchMatchedException.
     */
    public final int iconFor(InsuranceType insuranceType) {
        Intrinsics.checkNotNullParameter(insuranceType, "type");
        if (Intrinsics.areEqual(insuranceType, InsuranceType.BusinessInsurance.INSTANCE)) {
            return R.drawable.ic_liability;
        }
        if (Intrinsics.areEqual(insuranceType, InsuranceType.GlassInsurance.INSTANCE)) {
            return R.drawable.ic_glass;
        }
        if (Intrinsics.areEqual(insuranceType, InsuranceType.LiabilityInsurance.INSTANCE)) {
            return R.drawable.ic_liability;
        }
        if (Intrinsics.areEqual(insuranceType, InsuranceType.HouseholdInsurance.INSTANCE)) {
            return R.drawable.ic_furniture;
        }
        if (Intrinsics.areEqual(insuranceType, InsuranceType.MotorLiabilityInsurance.INSTANCE) || Intrinsics.areEqual(insuranceType, InsuranceType.MotorCascoInsurance.INSTANCE) || Intrinsics.areEqual(insuranceType, InsuranceType.MotorInsurance.INSTANCE)) {
            return R.drawable.ic_car_filled;
        }
        // These three branches do nothing and fall through to the final return of ic_liability.
        if (insuranceType instanceof InsuranceType.CustomInsuranceType) {
        } else if (Intrinsics.areEqual(insuranceType, InsuranceType.TravelInsurance.INSTANCE)) {
        } else if (Intrinsics.areEqual(insuranceType, InsuranceType.LegalInsurance.INSTANCE)) {
        } else {
            if (Intrinsics.areEqual(insuranceType, InsuranceType.VspInsurance.INSTANCE)) {
                return R.drawable.ic_liability;
            }
            if (!Intrinsics.areEqual(insuranceType, InsuranceType.AccidentInsurance.INSTANCE)) {
                if (Intrinsics.areEqual(insuranceType, InsuranceType.BuildingInsurance.INSTANCE)) {
                    return R.drawable.ic_house;
                }
                throw new NoWhenBranchMatchedException();
            }
            return R.drawable.ic_accident;
        }
        return R.drawable.ic_liability;
    }

    /**
     * Returns null for any type without a parsed request, including entries that appear only in
     * menuItems.
     */
    public final InsuranceRequest findInsurance(InsuranceType insuranceType) {
        Intrinsics.checkNotNullParameter(insuranceType, "type");
        return this.insurancesByKey.get(insuranceType);
    }
}
