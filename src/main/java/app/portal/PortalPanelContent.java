/*
 * Draws the portal status bar through the composer passed to e. An outer bar node holds a brand
 * group: the fixed brand text in the accent color, a spacer of 10, and a bordered box with the
 * portal title in upper case. The bar also holds an actions group spaced by 8, with a SEALED
 * badge, present only when vaultSealed is true, and a SYNC badge. Each badge's click handler is a
 * ForwardingUnitAction around onSeal or onSync, kept in a composer slot and rebuilt only when
 * composer.f reports true for the action or the slot still holds G.l_2.a. Every node uses one
 * fixed setup call order, and each node setup is matched by a later q(true).
 */
package app.portal;

import kotlin.jvm.internal.Intrinsics;

import G.X_2;
import G.m0_2;

import Z.J_2;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.text.font.FontWeight;

import com.evvono.app.model.PortalType;

import java.util.Locale;

import w.D_2;
import w.E_2;

import w0.C_2;

/**
 * Renders the portal status bar: brand, current portal title and the sealed and sync badges.
 */
public final class PortalPanelContent implements e3.e_2 {
    /**
     * Its getTitle() is upper-cased into the title box on each full pass through e.
     */
    public final PortalType portal;
    /**
     * When false, the whole SEALED branch is skipped, including its P and q(false) pair, its slot
     * read and its q(true).
     */
    public final boolean vaultSealed;
    /**
     * Wrapped with mode 0 as the SEALED badge's click handler and passed to composer.f each time
     * that badge is drawn.
     */
    public final e3.a_2 onSeal;
    /**
     * Wrapped with mode 1 as the SYNC badge's click handler; unlike onSeal, it is used on every
     * full pass because the SYNC badge has no condition.
     */
    public final e3.a_2 onSync;

    public PortalPanelContent(PortalType portal, boolean vaultSealed, e3.a_2 onSeal, e3.a_2 onSync) {
        this.portal = portal;
        this.vaultSealed = vaultSealed;
        this.onSeal = onSeal;
        this.onSync = onSync;
    }

    @Override
    public final Object e(Object composerObject, Object changedObject) {
        G.p_2 composer = (G.p_2) composerObject;
        // Changed flags whose low two bits equal 2 (for example 6, since 6 & 3 = 2), together with
        // composer.y(), take the short path that only calls composer.L(). Any other value, such as
        // 0 or 1, draws the whole bar.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.y()) {
            composer.L();
        } else {
            // S.i_2.a is the starting modifier for the brand group, the actions group and both
            // badge clips.
            S.i_2 emptyModifier = S.i_2.a;
            S.l_2 barModifier = androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.a_2.b, 16, 0);
            E_2 barPolicy = D_2.a(w.i_2.d, composer, 54);
            // The bar, brand, title, actions, sealed and sync nodes each repeat this sequence:
            // read composer.N as the key, read the locals with m(), build the modifier, call S(),
            // then call l(nodeFactory) when composer.M is true or b0() otherwise, and finally
            // apply the policy, locals, key and modifier through G.d_2.K.
            int barKey = composer.N;
            m0_2 barLocals = composer.m();
            S.l_2 barMaterialized = S.m_2.c(composer, barModifier);
            o0.j_2.b.getClass();
            // nodeFactory and the four setter holders from o0.i_2 are read once here and reused
            // for all six nodes.
            o0.n_2 nodeFactory = o0.i_2.b;
            composer.S();
            if (composer.M) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            o0.h_2 setPolicy = o0.i_2.e;
            G.d_2.K(composer, setPolicy, barPolicy);
            o0.h_2 setLocals = o0.i_2.d;
            G.d_2.K(composer, setLocals, barLocals);
            o0.h_2 setKey = o0.i_2.f;
            // The key setter runs only when composer.M is true or the value read by H() differs
            // from the key; the same guard repeats for every node.
            if (composer.M || !Intrinsics.areEqual(composer.H(), barKey)) {
                A1.c_2.l(barKey, composer, barKey, setKey);
            }
            o0.h_2 setModifier = o0.i_2.c;
            G.d_2.K(composer, setModifier, barMaterialized);
            E_2 brandPolicy = D_2.a(w.i_2.a, composer, 48);
            int brandKey = composer.N;
            m0_2 brandLocals = composer.m();
            S.l_2 brandMaterialized = S.m_2.c(composer, emptyModifier);
            composer.S();
            if (composer.M) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            G.d_2.K(composer, setPolicy, brandPolicy);
            G.d_2.K(composer, setLocals, brandLocals);
            if (composer.M || !Intrinsics.areEqual(composer.H(), brandKey)) {
                A1.c_2.l(brandKey, composer, brandKey, setKey);
            }
            G.d_2.K(composer, setModifier, brandMaterialized);
            C_2 brandStyle = PortalTypography.brand;
            long accent = PortalColors.accent;
            // The brand text uses the accent color, bold weight and PortalTypography.brand.
            D.D_2.b("ORBIT STUDIO", null, accent, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, brandStyle, composer,
                    196998, 1572864, 65498);
            a.a_2.d(composer, androidx.compose.foundation.layout.a_2.d(10));
            // borderWidth 1 is shared by all three bordered boxes; the title box and SYNC badge
            // also share borderColor, while SEALED derives its own from accent.
            float borderWidth = 1;
            long borderColor = PortalColors.border;
            y.d_2 titleShape = y.e_2.a(3);
            J_2 titleBrush = new J_2(borderColor);
            BorderModifierNodeElement titleBorder = androidx.compose.foundation.a_2.b(borderWidth, titleBrush, titleShape);
            // Fills both the title box and the SYNC badge; the SEALED badge uses accentContainer
            // instead.
            long badgeBackground = PortalColors.surfaceVariant;
            A2.f_2 backgroundShape = Z.D_2.a;
            S.l_2 titleModifier = androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.a_2.a(titleBorder, badgeBackground, backgroundShape), 6,
                    2);
            S.d_2 boxAlignment = S.a_2.d;
            m0.l_2 titlePolicy = w.l_2.d(boxAlignment, false);
            int titleKey = composer.N;
            m0_2 titleLocals = composer.m();
            S.l_2 titleMaterialized = S.m_2.c(composer, titleModifier);
            composer.S();
            if (composer.M) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            G.d_2.K(composer, setPolicy, titlePolicy);
            G.d_2.K(composer, setLocals, titleLocals);
            if (composer.M || !Intrinsics.areEqual(composer.H(), titleKey)) {
                A1.c_2.l(titleKey, composer, titleKey, setKey);
            }
            G.d_2.K(composer, setModifier, titleMaterialized);
            // Locale.ROOT keeps the casing independent of the device language, so a title such as
            // "inbox" becomes "INBOX" even under a Turkish locale, where default casing would
            // produce a dotted capital I.
            String uppercase = this.portal.getTitle().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(uppercase, "toUpperCase(...)");
            C_2 labelStyle = PortalTypography.label;
            D.D_2.b(uppercase, null, PortalColors.textPrimary, x3.a_2.L(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                    3456, 1572864, 65522);
            // Six node setups in this method meet six q(true) calls. These two match the title box
            // and brand group; the SEALED one sits inside its own branch.
            composer.q(true);
            composer.q(true);
            // gap 8 spaces the badges in the actions group and is also passed with smallGap 4 when
            // each badge modifier is built.
            float gap = 8;
            E_2 actionsPolicy = D_2.a(new w.d_2(gap), composer, 54);
            int actionsKey = composer.N;
            m0_2 actionsLocals = composer.m();
            S.l_2 actionsMaterialized = S.m_2.c(composer, emptyModifier);
            composer.S();
            if (composer.M) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            G.d_2.K(composer, setPolicy, actionsPolicy);
            G.d_2.K(composer, setLocals, actionsLocals);
            if (composer.M || !Intrinsics.areEqual(composer.H(), actionsKey)) {
                A1.c_2.l(actionsKey, composer, actionsKey, setKey);
            }
            G.d_2.K(composer, setModifier, actionsMaterialized);
            // Matched by the q(false) after the if, so this pair stays balanced whether or not the
            // SEALED branch runs.
            composer.P(1475829397);
            X_2 empty = G.l_2.a;
            if (this.vaultSealed) {
                float smallGap = 4;
                // The SEALED badge is clipped to a corner shape of 4 and filled with
                // PortalColors.accentContainer.
                S.l_2 sealedBackground = androidx.compose.foundation.a_2.a(ClipKt.clip(emptyModifier, y.e_2.a(smallGap).a), PortalColors.accentContainer, backgroundShape);
                long sealedBorderColor = Z.q_2.b(0.4F, accent);
                y.d_2 sealedShape = y.e_2.a(smallGap);
                J_2 sealedBrush = new J_2(sealedBorderColor);
                S.l_2 sealedBordered = sealedBackground.c(androidx.compose.foundation.a_2.b(borderWidth, sealedBrush, sealedShape));
                composer.P(1475840670);
                e3.a_2 sealAction = this.onSeal;
                // A new ForwardingUnitAction with mode 0 is built and stored with Y only when
                // composer.f returns true for onSeal or the slot read by H() still equals G.l_2.a;
                // otherwise the wrapper stored on an earlier pass becomes the click handler.
                boolean sealChanged = composer.f(sealAction);
                Object sealSlot = composer.H();
                if (sealChanged || sealSlot == empty) {
                    sealSlot = new ForwardingUnitAction(sealAction, 0);
                    composer.Y(sealSlot);
                }
                e3.a_2 sealClick = (e3.a_2) sealSlot;
                // Matches the P(1475840670) call made just before the slot lookup.
                composer.q(false);
                S.l_2 sealedModifier = androidx.compose.foundation.layout.a_2.b(i2.b_2.p(sealedBordered, sealClick), gap, smallGap);
                m0.l_2 sealedPolicy = w.l_2.d(boxAlignment, false);
                int sealedKey = composer.N;
                m0_2 sealedLocals = composer.m();
                S.l_2 sealedMaterialized = S.m_2.c(composer, sealedModifier);
                composer.S();
                if (composer.M) {
                    composer.l(nodeFactory);
                } else {
                    composer.b0();
                }
                G.d_2.K(composer, setPolicy, sealedPolicy);
                G.d_2.K(composer, setLocals, sealedLocals);
                if (composer.M || !Intrinsics.areEqual(composer.H(), sealedKey)) {
                    A1.c_2.l(sealedKey, composer, sealedKey, setKey);
                }
                G.d_2.K(composer, setModifier, sealedMaterialized);
                // The SEALED text is drawn in the accent color with labelStyle.
                D.D_2.b("SEALED", null, accent, x3.a_2.L(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 3462, 1572864, 65522);
                composer.q(true);
            }
            // Matches the P(1475829397) call made before the SEALED branch.
            composer.q(false);
            float smallGap = 4;
            // The SYNC badge is always drawn, using the same clip shape as SEALED but with
            // badgeBackground and the shared border color.
            S.l_2 syncBackground = androidx.compose.foundation.a_2.a(ClipKt.clip(emptyModifier, y.e_2.a(smallGap).a), badgeBackground, backgroundShape);
            y.d_2 syncShape = y.e_2.a(smallGap);
            J_2 syncBrush = new J_2(borderColor);
            S.l_2 syncBordered = syncBackground.c(androidx.compose.foundation.a_2.b(borderWidth, syncBrush, syncShape));
            composer.P(1475864603);
            e3.a_2 syncAction = this.onSync;
            // Same caching rule as SEALED, but it is checked against onSync and builds its wrapper
            // with mode 1.
            boolean syncChanged = composer.f(syncAction);
            Object syncSlot = composer.H();
            if (syncChanged || syncSlot == empty) {
                syncSlot = new ForwardingUnitAction(syncAction, 1);
                composer.Y(syncSlot);
            }
            e3.a_2 syncClick = (e3.a_2) syncSlot;
            composer.q(false);
            S.l_2 syncModifier = androidx.compose.foundation.layout.a_2.b(i2.b_2.p(syncBordered, syncClick), gap, smallGap);
            m0.l_2 syncPolicy = w.l_2.d(boxAlignment, false);
            int syncKey = composer.N;
            m0_2 syncLocals = composer.m();
            S.l_2 syncMaterialized = S.m_2.c(composer, syncModifier);
            composer.S();
            if (composer.M) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            G.d_2.K(composer, setPolicy, syncPolicy);
            G.d_2.K(composer, setLocals, syncLocals);
            if (composer.M || !Intrinsics.areEqual(composer.H(), syncKey)) {
                A1.c_2.l(syncKey, composer, syncKey, setKey);
            }
            G.d_2.K(composer, setModifier, syncMaterialized);
            // The SYNC text uses PortalColors.textSecondary, unlike the accent-colored SEALED
            // text.
            D.D_2.b("SYNC", null, PortalColors.textSecondary, x3.a_2.L(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                    composer, 3462, 1572864, 65522);
            // These last three q(true) calls match the SYNC badge, actions group and bar setups.
            composer.q(true);
            composer.q(true);
            composer.q(true);
        }
        // Unit is returned from both the short path and the full drawing path.
        return kotlin.Unit.INSTANCE;
    }
}
