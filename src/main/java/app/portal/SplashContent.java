/*
 * Emits one line of text taken from an app string resource, using PortalColors.footerColor and
 * PortalTypography.bodyStyle. It sits inside one group that follows the same S, l-or-b0 and setter
 * sequence as the header. ComposableLambdas.footerNotice wraps the single INSTANCE.
 */
package app.portal;

import kotlin.jvm.internal.Intrinsics;

import D.D_2;

import G.m0_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import w.r_2;

import w0.C_2;

public final class SplashContent implements e3.e_2 {
    public static final SplashContent INSTANCE = new SplashContent();

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 pVar = (G.p_2) obj;
        // The body runs unless the low two bits of the flags equal 2 and pVar.y() is true. Flags 6
        // (binary 110) give 2, so with y() true the method only calls pVar.L(). Flags 7 give 3, so
        // the body always runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !pVar.y()) {
            float f = 16;
            float f2 = 8;
            S.l_2 fillWidth = androidx.compose.foundation.layout.a_2.a;
            S.l_2 padded = androidx.compose.foundation.layout.a_2.b(fillWidth, f, f2);
            r_2 c = w.p_2.a(w.i_2.b, S.a_2.o, pVar, 0);
            int i = pVar.N;
            m0_2 locals = pVar.m();
            S.l_2 columnModifier = S.m_2.c(pVar, padded);
            o0.j_2.b.getClass();
            o0.n_2 nodeFactory = o0.i_2.b;
            pVar.S();
            if (pVar.M) {
                pVar.l(nodeFactory);
            } else {
                pVar.b0();
            }
            G.d_2.K(pVar, o0.i_2.e, c);
            G.d_2.K(pVar, o0.i_2.d, locals);
            o0.h_2 setHash = o0.i_2.f;
            if (pVar.M || !Intrinsics.areEqual(pVar.H(), i)) {
                A1.c_2.l(i, pVar, i, setHash);
            }
            G.d_2.K(pVar, o0.i_2.c, columnModifier);
            pVar.k(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            // The string is read through the current Context's resources on each run, so it
            // follows that Context's resource configuration.
            String text = ((Context) pVar.k(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(2131689533);
            C_2 bodyStyle = PortalTypography.bodyStyle;
            D_2.b(text, fillWidth, PortalColors.footerColor, x3.a_2.L(10), null, null, null, 0L, null, new G0.f_2(3), 0L, 0, false, 0, 0, null, bodyStyle, pVar, 3504, 1572864, 65008);
            // This single q(true) pairs with the single S() above.
            pVar.q(true);
        } else {
            pVar.L();
        }
        return kotlin.Unit.INSTANCE;
    }
}
