/*
 * Maps a pair of containing message and field number to a statically held extension object, and
 * returns null for any pair it does not list. findHandler reads the runtime class name of the
 * message and tests it against a fixed series of fully qualified names, in order. Inside the
 * matching branch it selects by field number, with an if chain or a switch. A branch that matches
 * the class never falls through to a later class: an unknown field number there returns null at
 * once. The class declares no fields, so every instance answers the same way;
 * DefaultRegistryFactory.newRegistry is where instances are created.
 */
package com.google.android.libraries.navigation.internal.protoruntime;

/**
 * Package-private and final, so code outside this package sees it only as a Registry2, for example
 * through DefaultRegistryFactory.newRegistry. The whole table lives in the code of findHandler, so
 * adding a mapping means adding a branch or a case below.
 */
final class MessageFieldLookup extends Registry2 {
    /**
     * Package-private constructor that passes a zero byte to the Registry2 constructor and does
     * nothing else, since the lookup needs no fields of its own.
     */
    MessageFieldLookup() {
        super((byte) 0);
    }

    /**
     * Returns the extension registered for the given containing message class and field number,
     * or null when none is known.
     */
    @Override
    public final <CT extends Message2> BaseMessage.TypedExtension<CT, ?> findHandler(CT containingType, int fieldNumber) {
        // Class.getName yields the binary name, so nested classes appear with a dollar sign, as in
        // l$a and ag$c below. Matching is by exact string, so a subclass of a listed message
        // matches no branch. A null containingType makes the ternary yield null, and the getName
        // call on it then throws NullPointerException.
        String name = (containingType == null ? null : containingType.getClass()).getName();
        // The names are compared one after another with String.equals in the order written. They
        // are all distinct, so the order never changes a result, but a class near the end pays for
        // every comparison before it.
        if (name.equals("com.google.android.libraries.navigation.internal.aih.l$a")) {
            // Two numbers are accepted here. Tracing fieldNumber 2: the outer test is false, the
            // inner block is skipped, and the ConnectionListener holder's extension is returned.
            // 508674538 passes the outer test and is caught by the inner one. Any other number
            // returns null.
            if (fieldNumber != 2) {
                if (fieldNumber != 508674538) {
                    // Numbers other than 2 and 508674538 stop here; the method does not go on to
                    // test the later class names.
                    return null;
                }
                // Only the raw TypedExtension type can be checked at runtime. The CT argument is
                // erased, so this cast cannot confirm that the stored extension was declared for
                // CT, and the compiler treats it as unchecked.
                return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.aih.Extension508674538.extension;
            }
            return (BaseMessage.TypedExtension<CT, ?>)
                com.google.android.libraries.navigation.internal.aih.ConnectionListener.Extension2.extension;
        }

        // aek.b accepts nine numbers, each resolved to the extension field of a holder class that
        // sits in its own ext-prefixed package carrying that number.
        if (name.equals("com.google.android.libraries.navigation.internal.aek.b")) {
            // Branches with three or more known numbers use a switch, and those with one or two
            // use nested ifs. Cases are written in ascending order, though switch semantics make
            // that order irrelevant to the result.
            switch (fieldNumber) {
                case 12345:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ext12345.Extension12345.extension;
                case 299174093:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ext299174093.Extension299174093.extension;
                case 303205372:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ext303205372.Extension303205372.extension;
                case 361814206:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ext361814206.Extension361814206.extension;
                case 394071029:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ext394071029.Extension394071029.extension;
                case 421707520:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ext421707520.Extension421707520.extension;
                case 436338559:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ext436338559.Extension436338559.extension;
                case 462018071:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ext462018071.Extension462018071.extension;
                case 512761271:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ext512761271.Extension512761271.extension;
                // An unlisted number returns null here instead of breaking out to the later name
                // checks, which could never match this class anyway.
                default:
                    return null;
            }
        }

        // Only 436262924 is accepted. The same number is listed again under ael.bk, where it
        // returns a different field, bkExtension436262924. A field number alone therefore never
        // identifies an extension: the containing class name is always part of the key.
        if (name.equals("com.google.android.libraries.navigation.internal.ael.l")) {
            if (fieldNumber != 436262924) {
                return null;
            }
            return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.lExtension436262924;
        }

        // Several numbers here recur under other classes. For example, 116878127, 53863091 and
        // 216564156 appear in the ael.s, ael.bk, ael.bx and ael.du branches, and each branch
        // returns its own prefixed static field. Callers must pass the actual containing message,
        // not just any message that carries the number.
        if (name.equals("com.google.android.libraries.navigation.internal.ael.s")) {
            switch (fieldNumber) {
                case 30096869:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.sExtension30096869;
                case 32819068:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.sExtension32819068;
                case 40154408:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.sExtension40154408;
                case 42466818:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.sExtension42466818;
                case 51650189:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.sExtension51650189;
                case 52617685:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.sExtension52617685;
                case 53863091:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.sExtension53863091;
                case 69077470:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.sExtension69077470;
                case 116878127:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.sExtension116878127;
                case 168744373:
                    // Twelve of these fourteen entries come from the Extensions holder. The
                    // exceptions are 168744373, from ExtraExtensions, and 190163504, from
                    // CommonExtensions, so moving a field between holders means updating the
                    // matching return here.
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.ExtraExtensions.sExtension168744373;
                case 177034656:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.sExtension177034656;
                case 190163504:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.commonextensions.CommonExtensions.sExtension190163504;
                case 216564156:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.sExtension216564156;
                case 343593479:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.sExtension343593479;
                default:
                    return null;
            }
        }

        // aen.p and the aen.q branch after it each accept exactly one number. They return null for
        // everything else, including numbers accepted by the neighbouring aen.r branch.
        if (name.equals("com.google.android.libraries.navigation.internal.aen.p")) {
            if (fieldNumber != 229435203) {
                return null;
            }
            return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.aen.Extension229435203.extension;
        }

        if (name.equals("com.google.android.libraries.navigation.internal.aen.q")) {
            if (fieldNumber != 184730974) {
                return null;
            }
            return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.aen.Extension184730974.extension;
        }

        // Tracing 298735934 for aen.r: it differs from 229260082, passes the inner test, and
        // returns a holder from the aek package rather than aen. The package of the containing
        // class does not predict where its extensions are declared.
        if (name.equals("com.google.android.libraries.navigation.internal.aen.r")) {
            if (fieldNumber != 229260082) {
                if (fieldNumber != 298735934) {
                    return null;
                }
                return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.aek.Extension298735934.extension;
            }
            return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.aen.Extension229260082.extension;
        }

        // Tracing ags.a with 42398195: it is not 12145669, so the inner test runs, matches, and
        // returns the aen holder's Extension42398195. 12145669 skips the inner block and reaches
        // the outer return.
        if (name.equals("com.google.android.libraries.navigation.internal.ags.a")) {
            if (fieldNumber != 12145669) {
                if (fieldNumber != 42398195) {
                    return null;
                }
                return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.aen.Extension42398195.extension;
            }
            return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.aen.Extension12145669.extension;
        }

        // For ael.ab, 309459711 resolves to a holder in an ext-numbered package, while 467593307
        // stays in the ael package; nothing else is accepted.
        if (name.equals("com.google.android.libraries.navigation.internal.ael.ab")) {
            if (fieldNumber != 309459711) {
                if (fieldNumber != 467593307) {
                    return null;
                }
                return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extension467593307.extension;
            }
            return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ext309459711.Extension309459711.extension;
        }

        // ael.ap and the ael.av branch after it each accept one number, and both read a prefixed
        // field on the shared Extensions holder.
        if (name.equals("com.google.android.libraries.navigation.internal.ael.ap")) {
            if (fieldNumber != 516553663) {
                return null;
            }
            return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.apExtension516553663;
        }

        if (name.equals("com.google.android.libraries.navigation.internal.ael.av")) {
            if (fieldNumber != 514511905) {
                return null;
            }
            return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.avExtension514511905;
        }

        // ael.bg draws on two holders: 152385273 comes from CommonExtensions and 168744375 from
        // ExtraExtensions. Any other number returns null.
        if (name.equals("com.google.android.libraries.navigation.internal.ael.bg")) {
            if (fieldNumber != 152385273) {
                if (fieldNumber != 168744375) {
                    return null;
                }
                return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.ExtraExtensions.bgExtension168744375;
            }
            return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.commonextensions.CommonExtensions.bgExtension152385273;
        }

        // ael.bh accepts only 182849961, taken from ExtraExtensions.
        if (name.equals("com.google.android.libraries.navigation.internal.ael.bh")) {
            if (fieldNumber != 182849961) {
                return null;
            }
            return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.ExtraExtensions.bhExtension182849961;
        }

        // This is the largest branch, with thirty-seven cases. Its entries come from Extensions,
        // ExtraExtensions and SeriesExtensions, so the holder in each return has to be checked
        // individually when editing.
        if (name.equals("com.google.android.libraries.navigation.internal.ael.bk")) {
            switch (fieldNumber) {
                case 28517612:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension28517612;
                case 30096869:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension30096869;
                case 30511227:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension30511227;
                case 30929027:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension30929027;
                case 33356690:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension33356690;
                case 40154408:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension40154408;
                case 40251317:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension40251317;
                case 42466818:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension42466818;
                case 43229016:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension43229016;
                case 51650189:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension51650189;
                case 53863091:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension53863091;
                case 60681369:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension60681369;
                case 66786615:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension66786615;
                case 116878127:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension116878127;
                case 135491995:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension135491995;
                case 137907910:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension137907910;
                case 140063746:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension140063746;
                case 145321205:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension145321205;
                // 168744374 is the only ael.bk entry taken from ExtraExtensions. The neighbouring
                // numbers 168744373, 168744375, 168744376 and 168744377 belong to the ael.s,
                // ael.bg, ael.bx and ael.du branches respectively.
                case 168744374:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.ExtraExtensions.bkExtension168744374;
                case 172661375:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension172661375;
                case 190976051:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension190976051;
                case 212656839:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension212656839;
                case 216564156:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension216564156;
                case 252725312:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension252725312;
                case 253079038:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension253079038;
                case 282806283:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension282806283;
                case 346648032:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension346648032;
                case 375119803:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension375119803;
                case 379780825:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension379780825;
                // From here, SeriesExtensions supplies the numbers 399787940 to 399787946.
                // 399787942 has no case, so it reaches the default and returns null even though
                // its neighbours resolve.
                case 399787940:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.seriesextensions.SeriesExtensions.bkExtension399787940;
                case 399787941:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.seriesextensions.SeriesExtensions.bkExtension399787941;
                case 399787943:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.seriesextensions.SeriesExtensions.bkExtension399787943;
                case 399787944:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.seriesextensions.SeriesExtensions.bkExtension399787944;
                case 399787945:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.seriesextensions.SeriesExtensions.bkExtension399787945;
                case 399787946:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.seriesextensions.SeriesExtensions.bkExtension399787946;
                // 436262924 is also listed under ael.l, but this case returns the bk-prefixed
                // field from Extensions, not lExtension436262924.
                case 436262924:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension436262924;
                case 448352827:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bkExtension448352827;
                default:
                    return null;
            }
        }

        // ael.bx draws on four holders: Extensions, ExtraExtensions, CommonExtensions and
        // SeriesExtensions. Its 399787946 case shares a number with ael.bk and resolves through
        // SeriesExtensions too, but to bxExtension399787946 rather than bkExtension399787946.
        if (name.equals("com.google.android.libraries.navigation.internal.ael.bx")) {
            switch (fieldNumber) {
                case 28517612:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bxExtension28517612;
                case 30096869:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bxExtension30096869;
                case 48343962:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bxExtension48343962;
                case 49095464:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bxExtension49095464;
                case 49156371:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bxExtension49156371;
                case 51650189:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bxExtension51650189;
                case 53863091:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bxExtension53863091;
                case 116878127:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bxExtension116878127;
                case 132080860:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bxExtension132080860;
                case 168744376:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.ExtraExtensions.bxExtension168744376;
                case 216564156:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bxExtension216564156;
                case 230980158:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.ExtraExtensions.bxExtension230980158;
                // 276118930, 276601244 and 518695315 are the ael.bx entries read from
                // CommonExtensions rather than from the ael holders.
                case 276118930:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.commonextensions.CommonExtensions.bxExtension276118930;
                case 276601244:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.commonextensions.CommonExtensions.bxExtension276601244;
                case 376862676:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.bxExtension376862676;
                case 399787946:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.seriesextensions.SeriesExtensions.bxExtension399787946;
                case 502655809:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.ExtraExtensions.bxExtension502655809;
                case 518695315:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.commonextensions.CommonExtensions.bxExtension518695315;
                default:
                    return null;
            }
        }

        // ael.cg accepts three numbers. The adjacent 491381901 and 491381902 map to separate
        // Extensions fields, and 493613012 comes from ExtraExtensions.
        if (name.equals("com.google.android.libraries.navigation.internal.ael.cg")) {
            switch (fieldNumber) {
                case 491381901:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.cgExtension491381901;
                case 491381902:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.cgExtension491381902;
                case 493613012:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.ExtraExtensions.cgExtension493613012;
                default:
                    return null;
            }
        }

        // ael.du shares 53863091, 116878127 and 216564156 with ael.s, ael.bk and ael.bx, each time
        // returning its own du-prefixed field. 168744377 is its only entry from ExtraExtensions.
        if (name.equals("com.google.android.libraries.navigation.internal.ael.du")) {
            switch (fieldNumber) {
                case 36512758:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.duExtension36512758;
                case 53863091:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.duExtension53863091;
                case 85448653:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.duExtension85448653;
                case 116878127:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.duExtension116878127;
                case 168744377:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.ExtraExtensions.duExtension168744377;
                case 216564156:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.duExtension216564156;
                case 474430528:
                    return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ael.Extensions.duExtension474430528;
                default:
                    return null;
            }
        }

        // The last class is tested negatively. Any name that matched none of the branches above,
        // and is not this one either, returns null here, after every earlier comparison has
        // already been made.
        if (!name.equals("com.google.android.libraries.navigation.internal.aas.ag$c")) {
            return null;
        }

        // These numbers are far smaller than the ones above. They resolve to holders spread over
        // several packages, three of them in protos. Any other number returns null, including
        // numbers accepted for earlier classes.
        switch (fieldNumber) {
            case 67:
                return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.ext67.Extension67.extension;
            case 312:
                return (BaseMessage.TypedExtension<CT, ?>) com.google.android.libraries.navigation.internal.protos.Field312Holder.Extension312.extension;
            case 330:
                return (BaseMessage.TypedExtension<CT, ?>)
                    com.google.android.libraries.navigation.internal.aas.ag_2.Extension330.extension;
            case 355:
                return (BaseMessage.TypedExtension<CT, ?>)
                    com.google.android.libraries.navigation.internal.protos.Extension355.extension;
            case 363:
                return (BaseMessage.TypedExtension<CT, ?>)
                    com.google.android.libraries.navigation.internal.protos.Extension363.extension;
            // Reached for any number outside the five listed, ending the lookup with null.
            default:
                return null;
        }
    }
}
