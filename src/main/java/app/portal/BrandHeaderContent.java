/*
 * Emits a fixed header: a modifier built from PortalColors.backgroundColor and the shape D_2.a
 * wraps two nested groups, and the inner one holds the title "ACME STUDIO" and the subtitle
 * "PRIVATE VAULT SHIELDED" with their portal colors and typography. The single INSTANCE keeps no
 * fields, so d depends only on its arguments, and ComposableLambdas.brandHeader wraps it.
 */
package app.portal;

import kotlin.jvm.internal.Intrinsics;

import G.m0_2;

import Z.D_2;

import w.r_2;

import w0.C_2;

public final class BrandHeaderContent implements e3.f_2 {
    public static final BrandHeaderContent INSTANCE = new BrandHeaderContent();

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        r.i_2 animatedVisibility = (r.i_2) obj;
        G.p_2 pVar = (G.p_2) obj2;
        ((Number) obj3).intValue();
        // The first argument must be non-null, or Intrinsics throws with the receiver name before
        // pVar is touched.
        Intrinsics.checkNotNullParameter(animatedVisibility, "$this$AnimatedVisibility");
        S.i_2 modifier = S.i_2.a;
        long backgroundColor = PortalColors.backgroundColor;
        A2.f_2 shape = D_2.a;
        S.l_2 background = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.b, backgroundColor, shape);
        m0.l_2 boxPolicy = w.l_2.d(S.a_2.h, false);
        int boxHash = pVar.N;
        m0_2 boxLocals = pVar.m();
        S.l_2 boxModifier = S.m_2.c(pVar, background);
        o0.j_2.b.getClass();
        o0.n_2 nodeFactory = o0.i_2.b;
        // Both groups repeat one order: S(), then l(nodeFactory) when pVar.M is true or b0()
        // otherwise, then the policy, locals, hash and modifier setters through G.d_2.K. The
        // method has two S() calls and two q(true) calls at the end, and those counts stay equal.
        pVar.S();
        if (pVar.M) {
            pVar.l(nodeFactory);
        } else {
            pVar.b0();
        }
        o0.h_2 setPolicy = o0.i_2.e;
        G.d_2.K(pVar, setPolicy, boxPolicy);
        o0.h_2 setLocals = o0.i_2.d;
        G.d_2.K(pVar, setLocals, boxLocals);
        o0.h_2 setHash = o0.i_2.f;
        // The hash setter runs on the M path, or when H() no longer equals the value read from N.
        // For example, H() returning 7 while N was 9 runs it, and equal values skip it.
        if (pVar.M || !Intrinsics.areEqual(pVar.H(), boxHash)) {
            A1.c_2.l(boxHash, pVar, boxHash, setHash);
        }
        o0.h_2 setModifier = o0.i_2.c;
        G.d_2.K(pVar, setModifier, boxModifier);
        S.b_2 horizontalAlignment = S.a_2.p;
        r_2 columnPolicy = w.p_2.a(w.i_2.c, horizontalAlignment, pVar, 54);
        int columnHash = pVar.N;
        m0_2 columnLocals = pVar.m();
        S.l_2 columnModifier = S.m_2.c(pVar, modifier);
        pVar.S();
        if (pVar.M) {
            pVar.l(nodeFactory);
        } else {
            pVar.b0();
        }
        G.d_2.K(pVar, setPolicy, columnPolicy);
        G.d_2.K(pVar, setLocals, columnLocals);
        if (pVar.M || !Intrinsics.areEqual(pVar.H(), columnHash)) {
            A1.c_2.l(columnHash, pVar, columnHash, setHash);
        }
        G.d_2.K(pVar, setModifier, columnModifier);
        C_2 titleStyle = PortalTypography.titleStyle;
        // The trailing integers go to D.D_2.b unchanged. Only the text, color and style are set,
        // and every other slot takes null, 0 or false.
        D.D_2.b("ACME STUDIO", null, PortalColors.titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, pVar, 390, 1572864, 65530);
        a.a_2.d(pVar, androidx.compose.foundation.layout.a_2.a(modifier, 12));
        C_2 bodyStyle = PortalTypography.bodyStyle;
        D.D_2.b("PRIVATE VAULT SHIELDED", null, PortalColors.subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, pVar, 390, 1572864, 65530);
        pVar.q(true);
        pVar.q(true);
        return kotlin.Unit.INSTANCE;
    }
}
