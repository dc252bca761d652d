/*
 * Maps each of 29 persistent model classes to the static helpers of its matching RealmProxy class,
 * so the Realm library can copy, insert, detach, build from JSON and describe objects without
 * knowing the model types itself. Each operation starts from a Class or an object and resolves the
 * model class; for a proxy instance it steps up to the superclass. It then walks an if/else-if
 * chain of exact equals tests and forwards its arguments unchanged to the matching proxy,
 * narrowing any result back with clazz.cast. The only shared state is the immutable MODEL_CLASSES
 * set, and the chains, the schema map and the two name tables must all list the same classes.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The registered model classes, built once when the class is initialised and never replaced.
     * getModelClasses returns this exact object, so every caller sees the same unmodifiable view.
     * Membership here is what the module reports; it does not by itself make a class dispatchable,
     * because each method below has its own hard-coded branch list.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // 29 is the HashSet's starting capacity and matches the number of add calls that follow;
        // it is not a limit. The set's iteration order is unrelated to the order of these lines,
        // so nothing should rely on it.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(29);
        // Each entry here pairs with a branch of the same class in copyOrUpdate, createColumnInfo,
        // createDetachedCopy, both JSON factories, both name tables, insert, insertOrUpdate,
        // isEmbedded, newInstance and updateEmbeddedObject. A class in the set but missing from a
        // chain fails only when that particular operation is used.
        modelClasses.add(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class);
        modelClasses.add(com.pelratro.app.companion.utils.data.Image.class);
        modelClasses.add(com.pelratro.app.companion.utils.data.Label.class);
        modelClasses.add(com.pelratro.app.companion.utils.data.Info.class);
        modelClasses.add(com.pelratro.app.companion.utils.data.NutritionalInformation.class);
        modelClasses.add(com.pelratro.app.companion.utils.data.Promotion.class);
        modelClasses.add(com.pelratro.app.companion.utils.data.Price.class);
        modelClasses.add(com.pelratro.app.companion.utils.data.DnrLevel.class);
        modelClasses.add(com.pelratro.app.companion.utils.data.ValueUnit.class);
        modelClasses.add(com.pelratro.app.companion.utils.data.Per100g.class);
        modelClasses.add(com.pelratro.app.companion.utils.data.Fulfillment.class);
        modelClasses.add(com.pelratro.app.companion.utils.data.CompanionBundle.class);
        modelClasses.add(com.pelratro.app.companion.utils.data.ReferencedBundleId.class);
        // From here on the classes come from the database.model packages; the grouping by package
        // has no effect on behaviour, since every lookup is by exact Class identity.
        modelClasses.add(com.pelratro.app.companion.data.database.model.CustomerCard.class);
        modelClasses.add(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class);
        modelClasses.add(com.pelratro.app.companion.data.database.model.ConsentEntity.class);
        modelClasses.add(com.pelratro.app.companion.data.database.model.Customer.class);
        modelClasses.add(com.pelratro.app.companion.data.database.model.CustomerMetadata.class);
        // BusinessAddressEntity lives one package deeper than its neighbours, but
        // getSimpleClassNameImpl and getClazzImpl use only the bare simple name. Its name must
        // therefore stay unique across every package in this module.
        modelClasses.add(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class);
        modelClasses.add(com.pelratro.app.companion.data.database.model.Token.class);
        // The order-list classes start here; CipList, OrderListArticle, OrderLists,
        // RecentlyBoughtList and OrderList are all absent from hasPrimaryKeyImpl's list, so that
        // method reports false for them.
        modelClasses.add(com.pelratro.app.companion.data.services.orderslists.models.CipList.class);
        modelClasses.add(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class);
        modelClasses.add(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class);
        modelClasses.add(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class);
        modelClasses.add(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class);
        modelClasses.add(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class);
        modelClasses.add(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class);
        modelClasses.add(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class);
        modelClasses.add(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class);
        // The wrapper is created only after all 29 adds, and the mutable local set goes out of
        // scope without being stored. After this line no code path can add to or remove from the
        // registered classes.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Forwards obj, the update flag, the shared cache and the import flags to the matching proxy's
     * static copyOrUpdate, together with that class's column info fetched from realm.getSchema().
     * Resolution works for both managed and plain objects: a CustomerRealmProxy instance has
     * Customer as its superclass, and a plain Customer has Customer as its own class, so both land
     * in the Customer branch. cache and flags are not touched here. Callers that copy several
     * related objects can pass the same map across calls.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Matching uses Class.equals, not instanceof, so a user subclass of a model class matches
        // no branch and falls to the final else. The same holds in every chain in this file except
        // hasPrimaryKeyImpl.
        if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
            // Three casts occur on this one line. The schema's generic ColumnInfo is downcast to
            // SearchHintItemColumnInfo, obj is downcast to SearchHintItem, and the proxy's result
            // is narrowed to E. The first would throw ClassCastException if the schema held
            // another class's info under this key.
            return clazz.cast(com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy.SearchHintItemColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class), (com.pelratro.app.companion.ui.search.hint.SearchHintItem) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
            // Image has no primary key by hasPrimaryKeyImpl's list. The update argument is still
            // passed through unchanged, so this mediator makes no key-based decision itself.
            return clazz.cast(com_pelratro_app_companion_utils_data_ImageRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.Image.class), (com.pelratro.app.companion.utils.data.Image) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
            // The cast of obj to Label cannot fail here, because clazz was derived from obj's own
            // class or superclass and just compared equal to Label.
            return clazz.cast(com_pelratro_app_companion_utils_data_LabelRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_LabelRealmProxy.LabelColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.Label.class), (com.pelratro.app.companion.utils.data.Label) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_InfoRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_InfoRealmProxy.InfoColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.Info.class), (com.pelratro.app.companion.utils.data.Info) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.NutritionalInformationColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.NutritionalInformation.class), (com.pelratro.app.companion.utils.data.NutritionalInformation) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_PromotionRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_PromotionRealmProxy.PromotionColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.Promotion.class), (com.pelratro.app.companion.utils.data.Promotion) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_PriceRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_PriceRealmProxy.PriceColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.Price.class), (com.pelratro.app.companion.utils.data.Price) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.DnrLevelColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.DnrLevel.class), (com.pelratro.app.companion.utils.data.DnrLevel) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.ValueUnitColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.ValueUnit.class), (com.pelratro.app.companion.utils.data.ValueUnit) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_Per100gRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_Per100gRealmProxy.Per100gColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.Per100g.class), (com.pelratro.app.companion.utils.data.Per100g) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.FulfillmentColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.Fulfillment.class), (com.pelratro.app.companion.utils.data.Fulfillment) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.CompanionBundleColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.CompanionBundle.class), (com.pelratro.app.companion.utils.data.CompanionBundle) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.ReferencedBundleIdColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.ReferencedBundleId.class), (com.pelratro.app.companion.utils.data.ReferencedBundleId) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
            // CustomerCard opens the group of classes that hasPrimaryKeyImpl reports as keyed. Any
            // difference in how update is honoured for keyed models is decided inside the proxy,
            // not in this chain.
            return clazz.cast(com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy.CustomerCardColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.database.model.CustomerCard.class), (com.pelratro.app.companion.data.database.model.CustomerCard) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy.ConsentMetadataEntityColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class), (com.pelratro.app.companion.data.database.model.ConsentMetadataEntity) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxy.ConsentEntityColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.database.model.ConsentEntity.class), (com.pelratro.app.companion.data.database.model.ConsentEntity) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
            // Customer and CustomerMetadata are separate branches with separate column-info types;
            // mixing them up in an edit would break the ColumnInfo downcast at run time rather
            // than at compile time, since getColumnInfo returns the base type.
            return clazz.cast(com_pelratro_app_companion_data_database_model_CustomerRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_database_model_CustomerRealmProxy.CustomerColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.database.model.Customer.class), (com.pelratro.app.companion.data.database.model.Customer) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy.CustomerMetadataColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.database.model.CustomerMetadata.class), (com.pelratro.app.companion.data.database.model.CustomerMetadata) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
            // The column-info type for the address subpackage class still follows the
            // ProxyName.ClassNameColumnInfo pattern; only the proxy's class name spells out the
            // full package with underscores.
            return clazz.cast(com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxy.BusinessAddressEntityColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class), (com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
            // Token is listed in hasPrimaryKeyImpl; the return value, like every branch here, is
            // the proxy's result narrowed by clazz.cast, so callers receive an E and never the raw
            // proxy type.
            return clazz.cast(com_pelratro_app_companion_data_database_model_TokenRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_database_model_TokenRealmProxy.TokenColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.database.model.Token.class), (com.pelratro.app.companion.data.database.model.Token) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_CipListRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_services_orderslists_models_CipListRealmProxy.CipListColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.orderslists.models.CipList.class), (com.pelratro.app.companion.data.services.orderslists.models.CipList) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_OrderListArticleRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_services_orderslists_models_OrderListArticleRealmProxy.OrderListArticleColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class), (com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_OrderListsRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_services_orderslists_models_OrderListsRealmProxy.OrderListsColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class), (com.pelratro.app.companion.data.services.orderslists.models.OrderLists) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_RecentlyBoughtListRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_services_orderslists_models_RecentlyBoughtListRealmProxy.RecentlyBoughtListColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class), (com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_OrderListRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_services_orderslists_models_OrderListRealmProxy.OrderListColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class), (com.pelratro.app.companion.data.services.orderslists.models.OrderList) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy.InvoicePdfFilenameColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class), (com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_shoppinglist_models_ShoppingListItemRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_services_shoppinglist_models_ShoppingListItemRealmProxy.ShoppingListItemColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class), (com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.AllowListColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class), (com.pelratro.app.companion.data.services.allowlist.models.AllowList) obj, update, cache, flags));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
            // Last branch in the chain; order of the branches matters only for speed, since at
            // most one Class can be equal to clazz.
            return clazz.cast(com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy.WebshopArticleColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class), (com.pelratro.app.companion.data.services.webshop.models.WebshopArticle) obj, update, cache, flags));
        } else {
            // Reached for any class outside the 29, such as a model subclass or a RealmModel type
            // not registered in this module. The base-class helper builds the exception and this
            // line throws it, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column information for one model class from schemaInfo by calling that proxy's
     * static createColumnInfo. copyOrUpdate later downcasts the schema's column info to the
     * per-class type, so the two methods must keep using the same proxy for each class. Nothing is
     * cached here: each call asks the proxy afresh.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz,
            OsSchemaInfo schemaInfo) {
        // Validation runs before any comparison, so the base class's own check on clazz applies
        // first. Unlike copyOrUpdate, this method receives a Class directly and needs no
        // superclass step.
        checkClass(clazz);

        // schemaInfo is passed on untouched; this method neither reads nor changes it.
        if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
            return com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
            return com_pelratro_app_companion_utils_data_ImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
            return com_pelratro_app_companion_utils_data_LabelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
            return com_pelratro_app_companion_utils_data_InfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
            return com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
            return com_pelratro_app_companion_utils_data_PromotionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
            return com_pelratro_app_companion_utils_data_PriceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
            return com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
            return com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
            return com_pelratro_app_companion_utils_data_Per100gRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
            return com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
            return com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
            return com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
            return com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
            return com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
            return com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
            // Customer gets its column info only from its own proxy; sharing one ColumnInfo
            // between two classes would break the per-class downcasts in copyOrUpdate.
            return com_pelratro_app_companion_data_database_model_CustomerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
            return com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
            return com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
            return com_pelratro_app_companion_data_database_model_TokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_CipListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_OrderListArticleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_OrderListsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_RecentlyBoughtListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_OrderListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
            return com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
            return com_pelratro_app_companion_data_services_shoppinglist_models_ShoppingListItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
            return com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
            return com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Only reachable when checkClass accepted a class that has no branch, so a registered
            // class with a missing branch shows up here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns an unmanaged copy of realmObject by delegating to the proxy's static
     * createDetachedCopy. It passes 0 as the starting depth, the caller's maxDepth, and the cache
     * keyed by source object. The cache uses RealmObjectProxy.CacheData values rather than the
     * Long values used by insert, so the two kinds of cache cannot be swapped.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because realmObject is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // clazz comes from getSuperclass with no instanceof test, so realmObject is expected to be
        // a proxy instance. A plain unmanaged model would resolve to its own parent type, such as
        // RealmObject or Object, match no branch, and end in the missing-proxy exception.
        if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
            // The literal 0 marks the top-level object's depth. maxDepth travels separately, so
            // the caller's limit is never altered here.
            return clazz.cast(com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy.createDetachedCopy((com.pelratro.app.companion.ui.search.hint.SearchHintItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_ImageRealmProxy.createDetachedCopy((com.pelratro.app.companion.utils.data.Image) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_LabelRealmProxy.createDetachedCopy((com.pelratro.app.companion.utils.data.Label) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_InfoRealmProxy.createDetachedCopy((com.pelratro.app.companion.utils.data.Info) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.createDetachedCopy((com.pelratro.app.companion.utils.data.NutritionalInformation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_PromotionRealmProxy.createDetachedCopy((com.pelratro.app.companion.utils.data.Promotion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_PriceRealmProxy.createDetachedCopy((com.pelratro.app.companion.utils.data.Price) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.createDetachedCopy((com.pelratro.app.companion.utils.data.DnrLevel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.createDetachedCopy((com.pelratro.app.companion.utils.data.ValueUnit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_Per100gRealmProxy.createDetachedCopy((com.pelratro.app.companion.utils.data.Per100g) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.createDetachedCopy((com.pelratro.app.companion.utils.data.Fulfillment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.createDetachedCopy((com.pelratro.app.companion.utils.data.CompanionBundle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.createDetachedCopy((com.pelratro.app.companion.utils.data.ReferencedBundleId) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.database.model.CustomerCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.database.model.ConsentMetadataEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.database.model.ConsentEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
            // The result for Customer is narrowed with clazz.cast; a proxy returning a different
            // model type would cause ClassCastException at this line.
            return clazz.cast(com_pelratro_app_companion_data_database_model_CustomerRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.database.model.Customer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.database.model.CustomerMetadata) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_TokenRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.database.model.Token) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_CipListRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.services.orderslists.models.CipList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_OrderListArticleRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_OrderListsRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.services.orderslists.models.OrderLists) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_RecentlyBoughtListRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_OrderListRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.services.orderslists.models.OrderList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_shoppinglist_models_ShoppingListItemRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.services.allowlist.models.AllowList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy.createDetachedCopy((com.pelratro.app.companion.data.services.webshop.models.WebshopArticle) realmObject, 0, maxDepth, cache));
        } else {
            // Also the outcome for an unmanaged object passed in by mistake, as explained at the
            // top of the chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a managed object of clazz from an org.json JSONObject, or updates an existing one
     * when update is true, by forwarding realm, json and update to the proxy's
     * createOrUpdateUsingJsonObject. Any JSONException raised while reading fields comes from the
     * proxy and passes straight through, since nothing here catches it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class is checked before the chain. The result's type is fixed by the caller's clazz
        // and not by anything in the JSON, so a document describing a different model is still
        // handed to this class's proxy.
        checkClass(clazz);

        if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
            // json is passed as-is; this method does not look at its keys, so any key handling is
            // left to the proxy.
            return clazz.cast(com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_LabelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_InfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_PromotionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_PriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_Per100gRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
            // Token, one of the keyed classes, goes through the same single call; nothing here
            // looks up existing rows before delegating.
            return clazz.cast(com_pelratro_app_companion_data_database_model_TokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_CipListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_OrderListArticleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_OrderListsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_RecentlyBoughtListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_OrderListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_shoppinglist_models_ShoppingListItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached only for a class that passed checkClass but has no branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object for clazz from an android.util.JsonReader and returns it, by forwarding
     * realm and reader to the proxy's createUsingJsonStream. Unlike the JSONObject variant it
     * takes no update flag, and reader failures surface as IOException from the proxy.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Checked first, so an invalid class is rejected before any token is consumed from reader.
        checkClass(clazz);

        if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
            // The reader is shared with the caller. Whatever position the proxy leaves it in is
            // where the caller resumes, which matters when several objects are read from one
            // stream.
            return clazz.cast(com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_ImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_LabelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_InfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_PromotionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_PriceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_Per100gRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
            return clazz.cast(com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
            // Customer is read through its own proxy only; nested objects in the stream, if any,
            // are the proxy's concern.
            return clazz.cast(com_pelratro_app_companion_data_database_model_CustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
            return clazz.cast(com_pelratro_app_companion_data_database_model_TokenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_CipListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_OrderListArticleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_OrderListsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_RecentlyBoughtListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_orderslists_models_OrderListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_shoppinglist_models_ShoppingListItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
            return clazz.cast(com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown before reading from the stream, so the reader position is unchanged when the
            // class is unknown.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Turns a stored simple class name back into the model Class; it is the inverse of
     * getSimpleClassNameImpl. Matching uses String.equals and is case-sensitive: "Token" returns
     * Token.class, but "token" or the fully qualified name matches nothing and throws.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String clazz) {
        // The name is validated by the base class before comparison; only a string that passes
        // reaches the chain.
        checkClassName(clazz);

        // Keys are bare simple names, so "SearchHintItem" resolves to the class in the
        // ui.search.hint package even though the package appears nowhere in the key.
        if (clazz.equals("SearchHintItem")) {
            return com.pelratro.app.companion.ui.search.hint.SearchHintItem.class;
        } else if (clazz.equals("Image")) {
            return com.pelratro.app.companion.utils.data.Image.class;
        } else if (clazz.equals("Label")) {
            return com.pelratro.app.companion.utils.data.Label.class;
        } else if (clazz.equals("Info")) {
            return com.pelratro.app.companion.utils.data.Info.class;
        } else if (clazz.equals("NutritionalInformation")) {
            return com.pelratro.app.companion.utils.data.NutritionalInformation.class;
        } else if (clazz.equals("Promotion")) {
            return com.pelratro.app.companion.utils.data.Promotion.class;
        } else if (clazz.equals("Price")) {
            return com.pelratro.app.companion.utils.data.Price.class;
        } else if (clazz.equals("DnrLevel")) {
            return com.pelratro.app.companion.utils.data.DnrLevel.class;
        } else if (clazz.equals("ValueUnit")) {
            return com.pelratro.app.companion.utils.data.ValueUnit.class;
        } else if (clazz.equals("Per100g")) {
            return com.pelratro.app.companion.utils.data.Per100g.class;
        } else if (clazz.equals("Fulfillment")) {
            return com.pelratro.app.companion.utils.data.Fulfillment.class;
        } else if (clazz.equals("CompanionBundle")) {
            return com.pelratro.app.companion.utils.data.CompanionBundle.class;
        } else if (clazz.equals("ReferencedBundleId")) {
            return com.pelratro.app.companion.utils.data.ReferencedBundleId.class;
        } else if (clazz.equals("CustomerCard")) {
            return com.pelratro.app.companion.data.database.model.CustomerCard.class;
        } else if (clazz.equals("ConsentMetadataEntity")) {
            return com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class;
        } else if (clazz.equals("ConsentEntity")) {
            return com.pelratro.app.companion.data.database.model.ConsentEntity.class;
        } else if (clazz.equals("Customer")) {
            // "Customer" and "CustomerMetadata" are compared whole, so the shorter name cannot
            // accidentally match the longer one.
            return com.pelratro.app.companion.data.database.model.Customer.class;
        } else if (clazz.equals("CustomerMetadata")) {
            return com.pelratro.app.companion.data.database.model.CustomerMetadata.class;
        } else if (clazz.equals("BusinessAddressEntity")) {
            // "BusinessAddressEntity" maps into the address subpackage; if another package ever
            // added a class with this simple name, the two could not be told apart here.
            return com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class;
        } else if (clazz.equals("Token")) {
            return com.pelratro.app.companion.data.database.model.Token.class;
        } else if (clazz.equals("CipList")) {
            return com.pelratro.app.companion.data.services.orderslists.models.CipList.class;
        } else if (clazz.equals("OrderListArticle")) {
            return com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class;
        } else if (clazz.equals("OrderLists")) {
            // "OrderLists" and "OrderList" differ by one trailing letter, and equals keeps them
            // apart; a prefix or contains test would confuse them.
            return com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class;
        } else if (clazz.equals("RecentlyBoughtList")) {
            return com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class;
        } else if (clazz.equals("OrderList")) {
            return com.pelratro.app.companion.data.services.orderslists.models.OrderList.class;
        } else if (clazz.equals("InvoicePdfFilename")) {
            return com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class;
        } else if (clazz.equals("ShoppingListItem")) {
            return com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class;
        } else if (clazz.equals("AllowList")) {
            return com.pelratro.app.companion.data.services.allowlist.models.AllowList.class;
        } else if (clazz.equals("WebshopArticle")) {
            return com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class;
        } else {
            // Uses the String overload of getMissingProxyClassException, unlike the Class overload
            // used by the other chains.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new HashMap on each call that maps every one of the 29 model classes to the schema
     * description its proxy reports. Callers get their own map and can change it without affecting
     * later calls. The key set must match MODEL_CLASSES, or a registered class would have no
     * expected schema.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // 29 matches the number of put calls; it is only a starting capacity.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(29);
        // Each proxy's getExpectedObjectSchemaInfo is called again on every invocation; this
        // method keeps no result between calls.
        map.put(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class, com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.utils.data.Image.class, com_pelratro_app_companion_utils_data_ImageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.utils.data.Label.class, com_pelratro_app_companion_utils_data_LabelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.utils.data.Info.class, com_pelratro_app_companion_utils_data_InfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.utils.data.NutritionalInformation.class, com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.utils.data.Promotion.class, com_pelratro_app_companion_utils_data_PromotionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.utils.data.Price.class, com_pelratro_app_companion_utils_data_PriceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.utils.data.DnrLevel.class, com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.utils.data.ValueUnit.class, com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.utils.data.Per100g.class, com_pelratro_app_companion_utils_data_Per100gRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.utils.data.Fulfillment.class, com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.utils.data.CompanionBundle.class, com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.utils.data.ReferencedBundleId.class, com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.getExpectedObjectSchemaInfo());
        // Keys are Class objects, so entries from different packages never collide even when their
        // simple names are similar.
        map.put(com.pelratro.app.companion.data.database.model.CustomerCard.class, com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class, com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.database.model.ConsentEntity.class, com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.database.model.Customer.class, com_pelratro_app_companion_data_database_model_CustomerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.database.model.CustomerMetadata.class, com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class, com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.database.model.Token.class, com_pelratro_app_companion_data_database_model_TokenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.services.orderslists.models.CipList.class, com_pelratro_app_companion_data_services_orderslists_models_CipListRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class, com_pelratro_app_companion_data_services_orderslists_models_OrderListArticleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class, com_pelratro_app_companion_data_services_orderslists_models_OrderListsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class, com_pelratro_app_companion_data_services_orderslists_models_RecentlyBoughtListRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class, com_pelratro_app_companion_data_services_orderslists_models_OrderListRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class, com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class, com_pelratro_app_companion_data_services_shoppinglist_models_ShoppingListItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class, com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class, com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned as a mutable HashMap, not wrapped like MODEL_CLASSES.
        return map;
    }

    /**
     * Gives the short stored name for a model class; each string must be accepted by getClazzImpl
     * so the two round-trip. For example, Token.class gives "Token", and getClazzImpl("Token")
     * returns Token.class. The strings are written out by hand rather than taken from
     * Class.getSimpleName, so renaming a model class does not change what is returned here.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Validated before the chain, like createColumnInfo.
        checkClass(clazz);

        if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
            // The returned strings must stay identical to the keys compared in getClazzImpl;
            // changing one side alone breaks the round trip for that class.
            return "SearchHintItem";
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
            return "Image";
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
            return "Label";
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
            return "Info";
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
            return "NutritionalInformation";
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
            return "Promotion";
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
            return "Price";
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
            return "DnrLevel";
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
            return "ValueUnit";
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
            return "Per100g";
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
            return "Fulfillment";
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
            return "CompanionBundle";
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
            return "ReferencedBundleId";
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
            return "CustomerCard";
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
            return "ConsentMetadataEntity";
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
            return "ConsentEntity";
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
            return "Customer";
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
            return "CustomerMetadata";
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
            // The address subpackage is dropped, as with every entry, so simple names must be
            // unique across all packages in this module.
            return "BusinessAddressEntity";
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
            return "Token";
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
            return "CipList";
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
            return "OrderListArticle";
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
            return "OrderLists";
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
            return "RecentlyBoughtList";
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
            return "OrderList";
        } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
            return "InvoicePdfFilename";
        } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
            return "ShoppingListItem";
        } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
            return "AllowList";
        } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
            return "WebshopArticle";
        } else {
            // Reached only for a class that passes checkClass but has no branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true for the 12 classes listed here (SearchHintItem, CustomerCard,
     * ConsentMetadataEntity, ConsentEntity, Customer, CustomerMetadata, BusinessAddressEntity,
     * Token, InvoicePdfFilename, ShoppingListItem, AllowList, WebshopArticle) and false for the
     * other 17. It uses isAssignableFrom, so a subclass of a listed model also gives true, and it
     * returns false instead of throwing for an unregistered class.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // The || chain stops at the first match, so the order affects only speed. Note that the
        // argument is on the right of isAssignableFrom: Token.class.isAssignableFrom(x) is true
        // when x is Token or a subtype of it.
        return com.pelratro.app.companion.ui.search.hint.SearchHintItem.class.isAssignableFrom(clazz) ||
               com.pelratro.app.companion.data.database.model.CustomerCard.class.isAssignableFrom(clazz) ||
               com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class.isAssignableFrom(clazz) ||
               com.pelratro.app.companion.data.database.model.ConsentEntity.class.isAssignableFrom(clazz) ||
               com.pelratro.app.companion.data.database.model.Customer.class.isAssignableFrom(clazz) ||
               com.pelratro.app.companion.data.database.model.CustomerMetadata.class.isAssignableFrom(clazz) ||
               com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class.isAssignableFrom(clazz) ||
               com.pelratro.app.companion.data.database.model.Token.class.isAssignableFrom(clazz) ||
               com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class.isAssignableFrom(clazz) ||
               com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class.isAssignableFrom(clazz) ||
               com.pelratro.app.companion.data.services.allowlist.models.AllowList.class.isAssignableFrom(clazz) ||
               com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class.isAssignableFrom(clazz);
    }

    /**
     * Inserts a single object and returns the long produced by the proxy's insert; no managed
     * object is returned. cache maps objects to longs and is passed through unchanged, so a caller
     * can reuse one map across several calls, as the collection overload below does.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // The first matching equals test decides the proxy; for a plain Image instance, getClass
        // is Image.class and the Image branch is taken.
        if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
            return com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy.insert(realm, (com.pelratro.app.companion.ui.search.hint.SearchHintItem) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
            return com_pelratro_app_companion_utils_data_ImageRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.Image) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
            return com_pelratro_app_companion_utils_data_LabelRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.Label) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
            return com_pelratro_app_companion_utils_data_InfoRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.Info) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
            return com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.NutritionalInformation) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
            return com_pelratro_app_companion_utils_data_PromotionRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.Promotion) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
            return com_pelratro_app_companion_utils_data_PriceRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.Price) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
            return com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.DnrLevel) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
            return com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.ValueUnit) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
            return com_pelratro_app_companion_utils_data_Per100gRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.Per100g) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
            return com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.Fulfillment) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
            return com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.CompanionBundle) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
            return com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.ReferencedBundleId) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
            // CustomerCard is a keyed class by hasPrimaryKeyImpl, but this method calls insert,
            // not insertOrUpdate, for it; choosing between the two is left to the caller.
            return com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy.insert(realm, (com.pelratro.app.companion.data.database.model.CustomerCard) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
            return com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy.insert(realm, (com.pelratro.app.companion.data.database.model.ConsentMetadataEntity) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
            return com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxy.insert(realm, (com.pelratro.app.companion.data.database.model.ConsentEntity) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
            return com_pelratro_app_companion_data_database_model_CustomerRealmProxy.insert(realm, (com.pelratro.app.companion.data.database.model.Customer) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
            return com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy.insert(realm, (com.pelratro.app.companion.data.database.model.CustomerMetadata) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
            return com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxy.insert(realm, (com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
            return com_pelratro_app_companion_data_database_model_TokenRealmProxy.insert(realm, (com.pelratro.app.companion.data.database.model.Token) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_CipListRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.orderslists.models.CipList) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_OrderListArticleRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_OrderListsRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.orderslists.models.OrderLists) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_RecentlyBoughtListRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_OrderListRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.orderslists.models.OrderList) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
            return com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
            return com_pelratro_app_companion_data_services_shoppinglist_models_ShoppingListItemRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
            return com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.allowlist.models.AllowList) object, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
            return com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.webshop.models.WebshopArticle) object, cache);
        } else {
            // Thrown before anything is written, because dispatch happens before the proxy is
            // called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Single-object counterpart of insert that calls each proxy's insertOrUpdate instead; it
     * resolves the class the same way and returns the proxy's long. The cache map has the same
     * Long values as in insert.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        // For the 12 classes hasPrimaryKeyImpl lists as keyed, such as SearchHintItem here, this
        // is the path a caller would take to update rather than add. This method itself does not
        // consult hasPrimaryKeyImpl.
        if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
            return com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.ui.search.hint.SearchHintItem) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
            return com_pelratro_app_companion_utils_data_ImageRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.Image) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
            return com_pelratro_app_companion_utils_data_LabelRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.Label) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
            return com_pelratro_app_companion_utils_data_InfoRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.Info) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
            // NutritionalInformation is not in the keyed list, yet still goes through
            // insertOrUpdate; what that means for a model without a key is decided inside its
            // proxy.
            return com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.NutritionalInformation) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
            return com_pelratro_app_companion_utils_data_PromotionRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.Promotion) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
            return com_pelratro_app_companion_utils_data_PriceRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.Price) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
            return com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.DnrLevel) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
            return com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.ValueUnit) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
            return com_pelratro_app_companion_utils_data_Per100gRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.Per100g) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
            return com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.Fulfillment) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
            return com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.CompanionBundle) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
            return com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.ReferencedBundleId) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
            return com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.database.model.CustomerCard) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
            return com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.database.model.ConsentMetadataEntity) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
            return com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.database.model.ConsentEntity) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
            return com_pelratro_app_companion_data_database_model_CustomerRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.database.model.Customer) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
            return com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.database.model.CustomerMetadata) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
            return com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
            return com_pelratro_app_companion_data_database_model_TokenRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.database.model.Token) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_CipListRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.orderslists.models.CipList) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_OrderListArticleRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_OrderListsRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.orderslists.models.OrderLists) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_RecentlyBoughtListRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
            return com_pelratro_app_companion_data_services_orderslists_models_OrderListRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.orderslists.models.OrderList) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
            return com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
            return com_pelratro_app_companion_data_services_shoppinglist_models_ShoppingListItemRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
            return com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.allowlist.models.AllowList) obj, cache);
        } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
            return com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.webshop.models.WebshopArticle) obj, cache);
        } else {
            // Same outcome as insert for an unregistered or subclassed model.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns false for all 29 registered classes and throws for anything else. There is no
     * checkClass call, so an unknown class is caught only by the final else. This matches
     * updateEmbeddedObject, which rejects every one of these classes as not embedded.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Each branch returns the same false; the chain exists to tell registered from
        // unregistered classes.
        if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
            return false;
        } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
            return false;
        } else {
            // An unregistered class throws here rather than returning false, so callers cannot use
            // this method as a plain membership test.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy bound to existing storage. The values baseRealm, row, columnInfo,
     * acceptDefaultValue and excludeFields are first stored in the shared object context from
     * BaseRealm, then the matching proxy is built with its no-argument constructor. baseRealm is
     * typed Object and cast to BaseRealm at the set call, so any other type fails there with
     * ClassCastException.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once so that the same context object is both filled and cleared.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass, so even a rejected class has it set; the
            // finally block clears it again in that case.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Validated inside the try so that a failure still reaches the clearing in finally.
            checkClass(clazz);

            if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
                // The constructor takes no arguments and runs while the context still holds the
                // values set above; moving construction after the finally would leave it with an
                // empty context.
                return clazz.cast(new com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
                return clazz.cast(new com_pelratro_app_companion_utils_data_ImageRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
                return clazz.cast(new com_pelratro_app_companion_utils_data_LabelRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
                return clazz.cast(new com_pelratro_app_companion_utils_data_InfoRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
                return clazz.cast(new com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
                return clazz.cast(new com_pelratro_app_companion_utils_data_PromotionRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
                return clazz.cast(new com_pelratro_app_companion_utils_data_PriceRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
                return clazz.cast(new com_pelratro_app_companion_utils_data_DnrLevelRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
                return clazz.cast(new com_pelratro_app_companion_utils_data_ValueUnitRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
                return clazz.cast(new com_pelratro_app_companion_utils_data_Per100gRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
                return clazz.cast(new com_pelratro_app_companion_utils_data_FulfillmentRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
                return clazz.cast(new com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
                return clazz.cast(new com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
                // For Customer, as for every class, the proxy receives nothing through its
                // constructor; all binding data went through the context.
                return clazz.cast(new com_pelratro_app_companion_data_database_model_CustomerRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_database_model_TokenRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_services_orderslists_models_CipListRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_services_orderslists_models_OrderListArticleRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_services_orderslists_models_OrderListsRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_services_orderslists_models_RecentlyBoughtListRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_services_orderslists_models_OrderListRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_services_shoppinglist_models_ShoppingListItemRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy());
            } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
                return clazz.cast(new com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy());
            } else {
                // Thrown inside the try, so the context is cleared before the exception leaves the
                // method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on normal return and on every throw, so no realm, row or column info is left in
            // the context after this call.
            objectContext.clear();
        }
    }

    /**
     * Each of the 29 registered classes throws the not-embedded exception, naming the class by its
     * fully qualified name; an unregistered class throws the missing-proxy exception. So the
     * method never returns normally, which agrees with isEmbedded answering false for all of them.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E realmTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Resolved from realmTarget's superclass without an instanceof test, so realmTarget is
        // expected to be a proxy instance.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmTarget.getClass().getSuperclass();

        if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
            // The fully qualified name is given here, unlike the simple names used by
            // getSimpleClassNameImpl.
            throw getNotEmbeddedClassException("com.pelratro.app.companion.ui.search.hint.SearchHintItem");
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.utils.data.Image");
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.utils.data.Label");
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.utils.data.Info");
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.utils.data.NutritionalInformation");
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.utils.data.Promotion");
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.utils.data.Price");
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.utils.data.DnrLevel");
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.utils.data.ValueUnit");
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.utils.data.Per100g");
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.utils.data.Fulfillment");
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.utils.data.CompanionBundle");
        } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.utils.data.ReferencedBundleId");
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.database.model.CustomerCard");
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.database.model.ConsentMetadataEntity");
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.database.model.ConsentEntity");
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.database.model.Customer");
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.database.model.CustomerMetadata");
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity");
        } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.database.model.Token");
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.services.orderslists.models.CipList");
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle");
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.services.orderslists.models.OrderLists");
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList");
        } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.services.orderslists.models.OrderList");
        } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename");
        } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem");
        } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.services.allowlist.models.AllowList");
        } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
            throw getNotEmbeddedClassException("com.pelratro.app.companion.data.services.webshop.models.WebshopArticle");
        } else {
            // Reached for a class outside the registered set, or for a target that is not a proxy,
            // whose superclass then matches nothing.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert for a collection of one model class. The first element decides the class and is
     * inserted alone through the proxy's single-object insert; the iterator, now past that
     * element, is handed to the same proxy's iterator-based insert. An empty collection does
     * nothing, and a one-element collection never reaches the second chain.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator is used for both steps, so the first element is not seen again by the
        // bulk call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the collection and shared by the single insert and the bulk call, so both steps
        // write into one map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything, leaving the freshly created cache unused and
        // writing nothing.
        if (iterator.hasNext()) {
            //  We access the first element to figure out the clazz.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // Only the first element's class is checked. Later elements go straight to this
            // class's proxy, so every element must be of the same model class as the first.
            if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
                com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy.insert(realm, (com.pelratro.app.companion.ui.search.hint.SearchHintItem) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
                com_pelratro_app_companion_utils_data_ImageRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.Image) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
                com_pelratro_app_companion_utils_data_LabelRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.Label) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
                com_pelratro_app_companion_utils_data_InfoRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.Info) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
                com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.NutritionalInformation) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
                com_pelratro_app_companion_utils_data_PromotionRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.Promotion) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
                com_pelratro_app_companion_utils_data_PriceRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.Price) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
                com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.DnrLevel) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
                com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.ValueUnit) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
                com_pelratro_app_companion_utils_data_Per100gRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.Per100g) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
                com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.Fulfillment) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
                com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.CompanionBundle) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
                com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.insert(realm, (com.pelratro.app.companion.utils.data.ReferencedBundleId) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
                com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy.insert(realm, (com.pelratro.app.companion.data.database.model.CustomerCard) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
                com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy.insert(realm, (com.pelratro.app.companion.data.database.model.ConsentMetadataEntity) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
                com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxy.insert(realm, (com.pelratro.app.companion.data.database.model.ConsentEntity) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
                com_pelratro_app_companion_data_database_model_CustomerRealmProxy.insert(realm, (com.pelratro.app.companion.data.database.model.Customer) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
                com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy.insert(realm, (com.pelratro.app.companion.data.database.model.CustomerMetadata) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
                com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxy.insert(realm, (com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
                com_pelratro_app_companion_data_database_model_TokenRealmProxy.insert(realm, (com.pelratro.app.companion.data.database.model.Token) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
                com_pelratro_app_companion_data_services_orderslists_models_CipListRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.orderslists.models.CipList) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
                com_pelratro_app_companion_data_services_orderslists_models_OrderListArticleRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
                com_pelratro_app_companion_data_services_orderslists_models_OrderListsRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.orderslists.models.OrderLists) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
                com_pelratro_app_companion_data_services_orderslists_models_RecentlyBoughtListRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
                com_pelratro_app_companion_data_services_orderslists_models_OrderListRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.orderslists.models.OrderList) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
                com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
                com_pelratro_app_companion_data_services_shoppinglist_models_ShoppingListItemRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
                com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.allowlist.models.AllowList) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
                com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy.insert(realm, (com.pelratro.app.companion.data.services.webshop.models.WebshopArticle) object, cache);
            } else {
                // Thrown before anything is inserted, since the first element's class is checked
                // before any proxy call.
                throw getMissingProxyClassException(clazz);
            }
            // After the first next(), elements two onward remain. For example, with three Token
            // objects, one goes through the single insert above and the other two through the
            // iterator overload below.
            if (iterator.hasNext()) {
                // The same class test is repeated to pick the iterator-based overload; clazz still
                // comes from the first element.
                if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
                    com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
                    com_pelratro_app_companion_utils_data_ImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
                    com_pelratro_app_companion_utils_data_LabelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
                    com_pelratro_app_companion_utils_data_InfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
                    com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
                    com_pelratro_app_companion_utils_data_PromotionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
                    com_pelratro_app_companion_utils_data_PriceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
                    com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
                    com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
                    com_pelratro_app_companion_utils_data_Per100gRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
                    com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
                    com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
                    com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
                    com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
                    com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
                    com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
                    com_pelratro_app_companion_data_database_model_CustomerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
                    com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
                    com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
                    com_pelratro_app_companion_data_database_model_TokenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
                    com_pelratro_app_companion_data_services_orderslists_models_CipListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
                    com_pelratro_app_companion_data_services_orderslists_models_OrderListArticleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
                    com_pelratro_app_companion_data_services_orderslists_models_OrderListsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
                    com_pelratro_app_companion_data_services_orderslists_models_RecentlyBoughtListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
                    com_pelratro_app_companion_data_services_orderslists_models_OrderListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
                    com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
                    com_pelratro_app_companion_data_services_shoppinglist_models_ShoppingListItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
                    com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
                    com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Collection counterpart of insertOrUpdate, built like the collection insert above. The first
     * element picks the class and goes through the single-object insertOrUpdate, and the rest go
     * through the proxy's iterator-based insertOrUpdate with the same cache. An empty collection
     * does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Shared by both steps, as in insert; it is sized to the collection and has the same Long
        // values.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  We access the first element to figure out the clazz.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // Every later element is assumed to share this first element's class, because only the
            // first element is inspected.
            if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
                com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.ui.search.hint.SearchHintItem) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
                com_pelratro_app_companion_utils_data_ImageRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.Image) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
                com_pelratro_app_companion_utils_data_LabelRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.Label) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
                com_pelratro_app_companion_utils_data_InfoRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.Info) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
                com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.NutritionalInformation) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
                com_pelratro_app_companion_utils_data_PromotionRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.Promotion) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
                com_pelratro_app_companion_utils_data_PriceRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.Price) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
                com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.DnrLevel) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
                com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.ValueUnit) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
                com_pelratro_app_companion_utils_data_Per100gRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.Per100g) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
                com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.Fulfillment) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
                com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.CompanionBundle) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
                com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.utils.data.ReferencedBundleId) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
                com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.database.model.CustomerCard) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
                com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.database.model.ConsentMetadataEntity) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
                com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.database.model.ConsentEntity) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
                com_pelratro_app_companion_data_database_model_CustomerRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.database.model.Customer) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
                com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.database.model.CustomerMetadata) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
                com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
                com_pelratro_app_companion_data_database_model_TokenRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.database.model.Token) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
                com_pelratro_app_companion_data_services_orderslists_models_CipListRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.orderslists.models.CipList) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
                com_pelratro_app_companion_data_services_orderslists_models_OrderListArticleRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
                com_pelratro_app_companion_data_services_orderslists_models_OrderListsRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.orderslists.models.OrderLists) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
                com_pelratro_app_companion_data_services_orderslists_models_RecentlyBoughtListRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
                com_pelratro_app_companion_data_services_orderslists_models_OrderListRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.orderslists.models.OrderList) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
                com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
                com_pelratro_app_companion_data_services_shoppinglist_models_ShoppingListItemRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
                com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.allowlist.models.AllowList) object, cache);
            } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
                com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy.insertOrUpdate(realm, (com.pelratro.app.companion.data.services.webshop.models.WebshopArticle) object, cache);
            } else {
                // Thrown before any row is touched, as with the collection insert.
                throw getMissingProxyClassException(clazz);
            }
            // At this point the iterator sits after the first element, so the bulk call handles
            // the remaining elements only. A two-element list sends exactly one element down this
            // path.
            if (iterator.hasNext()) {
                // The dispatch is repeated to reach the iterator overload of insertOrUpdate for
                // the first element's class.
                if (clazz.equals(com.pelratro.app.companion.ui.search.hint.SearchHintItem.class)) {
                    com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.Image.class)) {
                    com_pelratro_app_companion_utils_data_ImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.Label.class)) {
                    com_pelratro_app_companion_utils_data_LabelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.Info.class)) {
                    com_pelratro_app_companion_utils_data_InfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.NutritionalInformation.class)) {
                    com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.Promotion.class)) {
                    com_pelratro_app_companion_utils_data_PromotionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.Price.class)) {
                    com_pelratro_app_companion_utils_data_PriceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.DnrLevel.class)) {
                    com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.ValueUnit.class)) {
                    com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.Per100g.class)) {
                    com_pelratro_app_companion_utils_data_Per100gRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.Fulfillment.class)) {
                    com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.CompanionBundle.class)) {
                    com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.utils.data.ReferencedBundleId.class)) {
                    com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerCard.class)) {
                    com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentMetadataEntity.class)) {
                    com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.database.model.ConsentEntity.class)) {
                    com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Customer.class)) {
                    com_pelratro_app_companion_data_database_model_CustomerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.database.model.CustomerMetadata.class)) {
                    com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity.class)) {
                    com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.database.model.Token.class)) {
                    com_pelratro_app_companion_data_database_model_TokenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.CipList.class)) {
                    com_pelratro_app_companion_data_services_orderslists_models_CipListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle.class)) {
                    com_pelratro_app_companion_data_services_orderslists_models_OrderListArticleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderLists.class)) {
                    com_pelratro_app_companion_data_services_orderslists_models_OrderListsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList.class)) {
                    com_pelratro_app_companion_data_services_orderslists_models_RecentlyBoughtListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.orderslists.models.OrderList.class)) {
                    com_pelratro_app_companion_data_services_orderslists_models_OrderListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename.class)) {
                    com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem.class)) {
                    com_pelratro_app_companion_data_services_shoppinglist_models_ShoppingListItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.allowlist.models.AllowList.class)) {
                    com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class)) {
                    com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy. Calling add or remove on it throws
     * UnsupportedOperationException, and every call returns the same object.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Returns the constant true; nothing in this class can make it return false.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
