/*
 * Models the navigation actions that leave the home screen as androidx Navigation NavDirections
 * objects. Each static factory builds an action that keeps its arguments in a private map keyed by
 * argument name. getActionId and getArguments are what the Navigation library reads. equals,
 * hashCode and toString all use the same stored arguments plus the action id, so actions built
 * from equal arguments compare and hash as equal.
 */
package app.directions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.metro.alex.customer.priterix.makro.R;

import java.util.HashMap;

public class HomeFragmentDirections {

    @NonNull
    public static ToKickbackGraphAction toKickbackGraph(@NonNull String trackingSource) {
        return new ToKickbackGraphAction(trackingSource);
    }

    @NonNull
    public static ToFendeMexGraphAction toFendeMexGraph(boolean storeSelection,
            @NonNull String source) {
        return new ToFendeMexGraphAction(storeSelection, source);
    }

    /**
     * Action to the kickback graph that carries one string argument, trackingSource.
     */
    public static class ToKickbackGraphAction implements NavDirections {

        /**
         * Raw map from argument name to value. Only the constructor writes to it, so the set of
         * keys is fixed once the action exists.
         */
        private final HashMap arguments = new HashMap<>();

        private ToKickbackGraphAction(@NonNull String trackingSource) {
            // @NonNull is only a compile-time hint, so this explicit check is what keeps a null
            // out of the map and out of the Bundle.
            if (trackingSource == null) {
                throw new IllegalArgumentException(
                        "Argument \"trackingSource\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("trackingSource", trackingSource);
        }

        @Override
        public int getActionId() {
            return R.ViewId.action_homeFragment_to_kickback_graph;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes a caller makes to the returned Bundle
            // never reach the stored arguments.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("trackingSource")) {
                String trackingSource = (String) arguments.get("trackingSource");
                __outBundle.putString("trackingSource", trackingSource);
            }
            return __outBundle;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                ToKickbackGraphAction that = (ToKickbackGraphAction) object;
                if (arguments.containsKey("trackingSource")
                        != that.arguments.containsKey("trackingSource")) {
                    return false;
                }
                // Compares trackingSource with a null check first, then compares the action id,
                // which is the same constant for every instance.
                if (getTrackingSource() != null ? !getTrackingSource()
                        .equals(that.getTrackingSource()) : that.getTrackingSource() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses the same fields as equals, so equal actions hash alike; for trackingSource "a"
            // (hash 97) the result is 31 * (31 + 97) + actionId, which is 3968 + actionId.
            result = 31 * result + (getTrackingSource() != null ? getTrackingSource().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomeFragmentToKickbackGraph(actionId=" + getActionId() + "){"
                    + "trackingSource=" + getTrackingSource()
                    + "}";
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getTrackingSource() {
            // Unchecked cast from the raw map; the result is never null after construction because
            // the constructor rejects null.
            return (String) arguments.get("trackingSource");
        }
    }

    /**
     * Action to the graph whose id is action_homeFragment_to_scan_and_go_graph, carrying a boolean
     * storeSelection and a non-null string source.
     */
    public static class ToFendeMexGraphAction implements NavDirections {

        private final HashMap arguments = new HashMap<>();

        private ToFendeMexGraphAction(boolean storeSelection, @NonNull String source) {
            // storeSelection is stored before source is checked, but a null source still throws
            // before the object is returned, so no half-filled action is ever handed out.
            this.arguments.put("storeSelection", storeSelection);
            if (source == null) {
                throw new IllegalArgumentException(
                        "Argument \"source\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("source", source);
        }

        @Override
        public int getActionId() {
            return R.ViewId.action_homeFragment_to_scan_and_go_graph;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("storeSelection")) {
                boolean storeSelection = (boolean) arguments.get("storeSelection");
                __outBundle.putBoolean("storeSelection", storeSelection);
            }
            if (arguments.containsKey("source")) {
                String source = (String) arguments.get("source");
                __outBundle.putString("source", source);
            }
            return __outBundle;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                ToFendeMexGraphAction that = (ToFendeMexGraphAction) object;
                if (arguments.containsKey("storeSelection")
                        != that.arguments.containsKey("storeSelection")) {
                    return false;
                }
                // isStoreSelection unboxes the stored value; both objects hold that key because
                // the constructor always stores it.
                if (isStoreSelection() != that.isStoreSelection()) {
                    return false;
                }
                if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
                    return false;
                }
                if (getSource() != null ? !getSource().equals(that.getSource())
                        : that.getSource() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // storeSelection adds 1 or 0. With true and source "a" (hash 97) the steps give 31 + 1
            // = 32, then 31 * 32 + 97 = 1089, then 33759 + actionId.
            result = 31 * result + (isStoreSelection() ? 1 : 0);
            result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomeFragmentToFendeMexGraph(actionId=" + getActionId() + "){"
                    + "storeSelection=" + isStoreSelection()
                    + ", source=" + getSource()
                    + "}";
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getSource() {
            return (String) arguments.get("source");
        }

        public boolean isStoreSelection() {
            // Unboxing cast that would throw NullPointerException if the key were absent; the
            // constructor prevents that by always storing it.
            return (boolean) arguments.get("storeSelection");
        }
    }
}
