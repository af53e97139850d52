/*
 * Serializable report subjects tied to a captain call, split into two final variants. CallOver
 * holds a call hash, an order time, the other user's info and a refund flag, and OrderDetail wraps
 * a CaptainCallDetailInfo. Each variant reaches the private no-arg constructor through the public
 * one that takes a marker, passing null. Serializing an instance also needs the nested
 * UserInfoNetResponse or CaptainCallDetailInfo to be serializable, or Java serialization fails.
 */
package co.torvalix.lib.common.v2.bean.report;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.captaincall.CaptainCallDetailInfo;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;

import java.io.Serializable;


@StabilityInferred(parameters = 0)
public abstract class ReportCaptainCallSealed implements Serializable {
    public static final int $stable = 0;

    /**
     * The marker is never read; it only gives this constructor a signature distinct from the
     * private one, so null is the expected argument.
     */
    public ReportCaptainCallSealed(DefaultConstructorMarker marker) {
        this();
    }

    private ReportCaptainCallSealed() {
    }


    @StabilityInferred(parameters = 0)
    public static final class CallOver extends ReportCaptainCallSealed {
        public static final int $stable = 8;

        private final String callHash;

        private final long orderTime;

        private final UserInfoNetResponse userInfoNetResponse;

        private final boolean refund;

        /**
         * Only callHash and userInfoNetResponse are checked, and a null for either throws before
         * any field is set; orderTime and refund are primitives taken as given.
         */
        public CallOver(String callHash, long orderTime, UserInfoNetResponse userInfoNetResponse, boolean refund) {
            super(null);
            Intrinsics.checkNotNullParameter(callHash, "callHash");
            Intrinsics.checkNotNullParameter(userInfoNetResponse, "userInfoNetResponse");
            this.callHash = callHash;
            this.orderTime = orderTime;
            this.userInfoNetResponse = userInfoNetResponse;
            this.refund = refund;
        }

        public final String getCallHash() {
            return callHash;
        }

        public final long getOrderTime() {
            return orderTime;
        }

        public final boolean getRefund() {
            return refund;
        }

        public final UserInfoNetResponse getUserInfoNetResponse() {
            return userInfoNetResponse;
        }
    }



    @StabilityInferred(parameters = 0)
    public static final class OrderDetail extends ReportCaptainCallSealed {
        public static final int $stable = 8;

        public final CaptainCallDetailInfo getCaptainCallDetailInfo() {
            return captainCallDetailInfo;
        }

        private final CaptainCallDetailInfo captainCallDetailInfo;

        public OrderDetail(CaptainCallDetailInfo captainCallDetailInfo) {
            super(null);
            Intrinsics.checkNotNullParameter(captainCallDetailInfo, "captainCallDetailInfo");
            this.captainCallDetailInfo = captainCallDetailInfo;
        }


    }
}
