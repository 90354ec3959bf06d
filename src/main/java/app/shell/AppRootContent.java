/*
 * Supplies two composable bodies chosen by kind, each of which first checks whether it may skip.
 * Kind 0 reads the activity's privacy guard, keeps a cached state seeded from its overlay flag,
 * hands a cached effect built around that state to G.d_2.f, and wraps PortalContent in
 * PortalTheme. Every other kind emits a column holding a row of dot, gap and room banner, followed
 * by a fixed secondary line. Both branches return Unit.
 */
package app.shell;

import G.P0_2;
import G.S0_2;
import G.X_2;
import G.c0_2;
import G.l_2;
import G.m0_2;
import G.p_2;

import O.f_2;

import app.portal.PortalColors;
import app.portal.PortalTheme;
import app.portal.PortalTypography;

import kotlin.Unit;

import S.i_2;
import S.m_2;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.ui.text.font.FontWeight;

import com.evvono.app.MainActivity;
import com.evvono.app.model.ActiveCallDescriptor;
import com.evvono.app.security.PrivacyWindowGuard;

import e3.e_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlinx.coroutines.flow.StateFlow;

import w.D_2;
import w.E_2;

import w0.C_2;

/**
 * Composable bodies: kind 0 is the themed root that tracks the privacy overlay,
 * any other kind is the banner for an active call.
 */
public final class AppRootContent implements e_2 {
    public final int kind;
    /**
     * context has no single type: e casts it to MainActivity when kind is 0 and to
     * ActiveCallDescriptor otherwise, so a mismatched pair throws ClassCastException on the first
     * call.
     */
    public final Object context;

    public AppRootContent(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object e(Object composerObj, Object pendingObj) {
        switch (kind) {
            case 0: {
                p_2 composer = (p_2) composerObj;
                // Skips when the low two bits of pendingObj equal 2 and composer.y() is true;
                // pendingObj 6 gives 6 & 3 = 2 and may skip, while 7 gives 3 and always runs the
                // body.
                if ((((Number) pendingObj).intValue() & 3) == 2 && composer.y()) {
                    composer.L();
                } else {
                    MainActivity activity = (MainActivity) this.context;
                    PrivacyWindowGuard guard = activity.privacyGuard;
                    // A missing privacyGuard throws UninitializedPropertyAccessException; the
                    // throw null after it is never reached and only ends the branch, so guard is
                    // non-null below.
                    if (guard == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("privacyGuard");
                        throw null;
                    }
                    StateFlow<Boolean> privacyOverlayActive = guard.isPrivacyOverlayActive();
                    EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
                    // initialValue is read on every pass but used only while the state slot below
                    // is still empty.
                    Object initialValue = privacyOverlayActive.getValue();
                    // The bitwise | makes both h() calls run on every pass, so the second input is
                    // still checked when the first already reports a change.
                    boolean changed = composer.h(coroutineContext) | composer.h(privacyOverlayActive);
                    Object producer = composer.H();
                    X_2 emptySentinel = l_2.a;
                    // The producer is rebuilt from the current context and flow when either
                    // changed or the slot still holds the l_2.a sentinel; otherwise the stored one
                    // is reused.
                    if (changed || producer == emptySentinel) {
                        producer = new S0_2(coroutineContext, privacyOverlayActive, null);
                        composer.Y(producer);
                    }
                    e_2 produce = (e_2) producer;
                    Object remembered = composer.H();
                    // The state is created only while its slot holds the sentinel, so it is seeded
                    // from the flow once and later passes reuse it rather than reseeding.
                    if (remembered == emptySentinel) {
                        remembered = G.d_2.E(initialValue);
                        composer.Y(remembered);
                    }
                    c0_2 overlayState = (c0_2) remembered;
                    boolean produceChanged = composer.h(produce);
                    Object effect = composer.H();
                    // The effect depends only on produce: a new producer makes h(produce) report a
                    // change, and a new P0_2 is built around it and the same overlayState.
                    if (produceChanged || effect == emptySentinel) {
                        effect = new P0_2(produce, overlayState, null);
                        composer.Y(effect);
                    }
                    G.d_2.f(privacyOverlayActive, coroutineContext, (e_2) effect, composer);
                    // PortalContent receives overlayState rather than the flow, so the overlay
                    // flag it copies into the UI state comes from this cached state.
                    PortalTheme.Theme(f_2.b(-2105880614, new PortalContent(activity, overlayState), composer), composer, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                int top = ((Number) pendingObj).intValue();
                p_2 composer = (p_2) composerObj;
                i_2 modifier = S.i_2.a;
                // Same skip rule as kind 0: the body runs unless top & 3 equals 2 and composer.y()
                // returns true.
                int skipBits = top & 3;
                if (!(skipBits == 2 && composer.y())) {
                    // dim 8 serves three places: the second padding argument beside 16, the dot
                    // size via a_2.c, and the gap via a_2.d.
                    float dim = 8;
                    S.l_2 paddedModifier = androidx.compose.foundation.layout.a_2.b(
                            androidx.compose.foundation.layout.a_2.a, 16, dim);
                    E_2 col = w.D_2.a(w.i_2.d, composer, 54);
                    int keyHash = composer.N;
                    m0_2 compositionLocals = composer.m();
                    S.l_2 mod = m_2.c(composer, paddedModifier);
                    o0.n_2 emitCtor = o0.i_2.b;
                    // Each node is emitted in a fixed order: S(), then l(emitCtor) when composer.M
                    // is true or b0() otherwise, then the setters for measure policy, locals, key
                    // hash and modifier. The inner row below repeats this order with its own
                    // policy, locals and modifier.
                    composer.S();
                    if (composer.M) {
                        composer.l(emitCtor);
                    } else {
                        composer.b0();
                    }
                    o0.h_2 setMeasurePolicy = o0.i_2.e;
                    G.d_2.K(composer, setMeasurePolicy, col);
                    o0.h_2 setResolvedCompositionLocals = o0.i_2.d;
                    G.d_2.K(composer, setResolvedCompositionLocals, compositionLocals);
                    o0.h_2 setCompositeKeyHash = o0.i_2.f;
                    Integer i = Integer.valueOf(keyHash);
                    // The key-hash setter runs only when composer.M is true or the stored value
                    // differs from keyHash, so an unchanged hash is not written again.
                    if (composer.M || !Intrinsics.areEqual(composer.H(), i)) {
                        A1.c_2.l(keyHash, composer, keyHash, setCompositeKeyHash);
                    }
                    o0.h_2 setModifier = o0.i_2.c;
                    G.d_2.K(composer, setModifier, mod);

                    // The row is emitted inside the column, after the column's setters and before
                    // the column's closing q(true) at the end.
                    E_2 dotRow = w.D_2.a(w.i_2.a, composer, 48);
                    int innerKeyHash = composer.N;
                    m0_2 compositionLocals_1 = composer.m();
                    S.l_2 mod_1 = m_2.c(composer, modifier);
                    composer.S();
                    if (composer.M) {
                        composer.l(emitCtor);
                    } else {
                        composer.b0();
                    }
                    G.d_2.K(composer, setMeasurePolicy, dotRow);
                    G.d_2.K(composer, setResolvedCompositionLocals, compositionLocals_1);
                    Integer i_1 = Integer.valueOf(innerKeyHash);
                    if (composer.M || !Intrinsics.areEqual(composer.H(), i_1)) {
                        A1.c_2.l(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash);
                    }
                    G.d_2.K(composer, setModifier, mod_1);
                    // The dot is the base modifier sized by dim and given liveAccent with y.e_2.a;
                    // l keeps liveAccent so the banner text below uses the same colour.
                    S.l_2 dotModifier = androidx.compose.foundation.layout.a_2.c(modifier, dim);
                    long l = PortalColors.liveAccent;
                    S.l_2 mod_2 = androidx.compose.foundation.a_2.a(dotModifier, l, y.e_2.a);
                    w.l_2.a(mod_2, composer, 0);
                    a.a_2.d(composer, androidx.compose.foundation.layout.a_2.d(dim));
                    ActiveCallDescriptor descriptor = (ActiveCallDescriptor) this.context;
                    // Locale.ROOT keeps upper-casing independent of the device locale; a room
                    // label "ward 3" yields "LIVE CONSULTATION: WARD 3".
                    String upperCaseLabel = descriptor.getRoomLabel().toUpperCase(Locale.ROOT);
                    String bannerText = "LIVE CONSULTATION: ".concat(upperCaseLabel);
                    C_2 labelStyle = PortalTypography.label;
                    D.D_2.b(bannerText, null, l, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 196992, 1572864, 65498);
                    // One q(true) follows each of the two S() calls: this one after the row's dot,
                    // gap and banner text, the one below after the secondary line in the column.
                    composer.q(true);
                    l = PortalColors.secondaryText;
                    // Only the secondary line passes a font size, x3.a_2.L(10); the banner text
                    // passes 0L in that position.
                    long fontSize = x3.a_2.L(10);
                    D.D_2.b("AUDIO ENCRYPTED", null, l, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 3462, 1572864, 65522);
                    composer.q(true);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
