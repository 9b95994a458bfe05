/*
 * Groups the map interfaces. MapView covers padding, hiding, refreshing, clearing and marker and
 * overlay containers. LocationSource supplies non-null origin and destination points and has three
 * empty subinterfaces. MapContract is a view whose nested Listener handles routes, messages,
 * clicks and moves. MapLifecycle covers callbacks from start to destroy plus state restore.
 */
package com.peltelin.driver.gsui.orderflow.common.component.map;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.sdk.business.view.base.IView;
import com.peltelin.driver.gsui.orderflow.common.component.map.presenter.FlowMapPresenter;
import com.peltelin.driver.sdk.location.LocationPoint;
import com.peltelin.driver.sdk.location.MvpLocation;

/**
 * mvp contract for map factory
 */
public interface FlowMapContract {
    interface MapView {
        void setMapCallback(FlowMapPresenter.Callback callback);

        void setLocationSource(LocationSource locationSource);

        /**
         * Both MapView and MapContract declare these container getters, each taking a non-null
         * View.
         */
        ViewGroup getMarkerContainer(@NonNull View view);

        ViewGroup getOverlayContainer(@NonNull View view);

        void setMapPadding(int left, int top, int right, int bottom);

        void hideMap();

        void refreshMap();

        void clearMap();

        boolean isMapShown();
    }

    interface LocationSource {
        /**
         * Implementations must return a point for both ends, never null.
         */
        @NonNull
        LocationPoint getOriginLocation();

        @NonNull
        LocationPoint getDestinationLocation();
    }

    /**
     * OriginSource, DestinationSource and CurrentSource add no methods, so any of them can be
     * passed wherever a LocationSource is expected.
     */
    interface OriginSource extends LocationSource {
    }

    interface DestinationSource extends LocationSource {
    }


    interface CurrentSource extends LocationSource {
    }

    interface MapContract extends IView {
        MapView getMapView();

        ViewGroup getMarkerContainer(@NonNull View view);

        ViewGroup getOverlayContainer(@NonNull View view);

        interface Listener {
            void setLocationSource(LocationSource locationSource);

            /**
             * is route shown
             *
             * @return Whether the route shows the result
             */
            boolean isRouteShown();

            /**
             * Takes the route endpoints as strings, unlike setLocationSource, which supplies
             * LocationPoint objects.
             */
            void showRoute(String from, String to);

            void showMessage(String msg);

            void setMapClickListener(View.OnClickListener clickListener);

            void setMarkerClickListener(View.OnClickListener clickListener);

            void moveToLocation(MvpLocation location);

        }
    }

    interface MapLifecycle {

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();

        void onRestoreState(Bundle state);

    }
}
