/*
 * Turns the answers of a multi-item insurance claim form into a typed claim request, encodes it as
 * JSON and posts it, with image attachments, as one multipart form request. submitClaim first
 * walks every item's fields, skips those whose condition fails, and flattens the values into a
 * single string map; nested table rows get their row number appended to each key. It then reads
 * that map back by fixed keys to build the shared ClaimIssuer, Insurant, DamageOrigin and
 * BankingDetails parts, plus a payload specific to form.type, with ClaimFormMapper helpers for
 * dates, flags and sub-objects. Missing required data, unsupported types and bad files all throw
 * before any network call. The response counts as success only with a 2xx code and a body
 * containing "Vielen Dank".
 */
package app.claim;

import app.claim.FormSchema.FormField;
import app.claim.FormSchema.FormField.FieldKind;
import app.claim.FormSchema.FormField.FieldKind.DateTimeKind;
import app.claim.FormSchema.FormField.FieldKind.EmptyKind;
import app.claim.FormSchema.FormField.FieldKind.MarkerKind;
import app.claim.FormSchema.FormField.FieldKind.NestedKind;
import app.claim.FormSchema.FormField.FieldKind.SelectKind;
import app.claim.FormSchema.FormField.FieldKind.TextKind;
import forms.ClaimFormMapper;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.FLog;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Its fields are final and only read by submitClaim, which builds its own map, Json instance and
 * request on each call.
 */
public final class ClaimApiClient {
    /**
     * Content type of the "schadenmeldung" part; its charset matches the UTF-8 bytes that
     * submitClaim encodes the JSON into.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    /**
     * IntRange is inclusive at both ends, so 200 and 299 are accepted and 199 or 300 are rejected.
     */
    public static final kotlin.ranges.IntRange SUCCESS_CODES = new kotlin.ranges.IntRange(200, 299);
    /**
     * Part names for the attachments, matched by position: the first file takes element 0, the
     * second element 1, and so on. It must hold at least as many entries as there are attachments,
     * or List.get throws IndexOutOfBoundsException while the parts are being built, before
     * anything is sent.
     */
    public final List<String> attachmentBodyPartNames;
    public final OkHttpClient httpClient;
    public final String endpoint;

    /**
     * Works in three phases: collect the field values into a map, build and encode the request
     * object, then send the multipart request and check the reply. Missing required values and
     * unsupported field or insurance types raise IllegalArgumentException. A missing or empty file
     * raises IllegalStateException, and a bad reply raises InvalidInputException. OkHttp's
     * execute() blocks, so the caller's thread waits for the whole round trip.
     */
    public void submitClaim(
            final InsuranceRequest form,
            Entity formData,
            final ArrayList<File> attachments
    ) throws InvalidInputException, IOException {
        // One flat map from key to text. A later put overwrites an earlier one with the same key,
        // so if two fields share a key, the last one in item-then-field order wins.
        final HashMap<String, String> data = new HashMap<>();

        for (final InsuranceRequest.Item item: form.items) {
            for (final FormField field: item.form.fields) {
                final FieldKind fieldKind = field.kind;

                // A field whose condition does not hold is not shown (FormField.Factory.buildFields),
                // so a value left from an earlier answer is not sent.
                if (field.condition != null && !java.util.Objects.equals(formData.getValue(field.condition.attribute), field.condition.expectedValue)) {
                    continue;
                }

                // Select values go in as raw text under the plain key, without FormFieldWriter.
                if (fieldKind instanceof SelectKind) {
                    final String value = formData.getText(field.key);

                    // A null answer leaves the key absent, and every later data.get for it reads
                    // null.
                    if (value == null) {
                        continue;
                    }

                    data.put(field.key, value);
                } else if (fieldKind instanceof DateTimeKind) {
                    final Date value = formData.getDate(field.key);

                    if (value == null) {
                        continue;
                    }

                    // A null suffix marks a top-level field; table rows pass their row number
                    // instead.
                    FormFieldWriter.writeDate(field, (DateTimeKind) fieldKind, value, data, null);
                } else if (fieldKind instanceof EmptyKind) {
                    // EmptyKind carries no value at the top level; inside a table it is not
                    // allowed and throws.
                    continue;
                } else if (fieldKind instanceof NestedKind) {
                    // Each child entity becomes one numbered row, and the entry form's subfields
                    // are written once per child.
                    final List<Entity> children = formData.getChildren(field.key);

                    if (children == null || children.isEmpty()) {
                        continue;
                    }


                    // Rows are numbered from 1, so the third child writes its values with the
                    // suffix "3".
                    int rowIndex = 1;

                    for (final Entity child : children) {
                        // iterate all subfields
                        for (final FormField subField : ((NestedKind) fieldKind).entryForm.fields) {
                            final FormField.FieldKind subFieldKind = subField.kind;

                            // A subfield's condition is checked against its own child, not the
                            // top-level form data, so rows can differ in which subfields they
                            // send.
                            if (subField.condition != null && !java.util.Objects.equals(child.getValue(subField.condition.attribute), subField.condition.expectedValue)) {
                                continue;
                            }

                            if (subFieldKind instanceof SelectKind) {
                                final String value = child.getText(subField.key);

                                if (value == null) {
                                    continue;
                                }

                                final String rowIndexVal = String.valueOf(rowIndex);
                                if (rowIndexVal == null || rowIndexVal.length() == 0) {
                                    data.put(subField.key, value);
                                } else {
                                    // For example, a select subfield with key K in row 2 is stored
                                    // as "K2".
                                    data.put(subField.key + rowIndexVal, value);
                                }
                            } else if (subFieldKind instanceof DateTimeKind) {
                                final DateTimeKind kind = (DateTimeKind) subFieldKind;
                                final Date value = child.getDate(subField.key);

                                if (value == null) {
                                    continue;
                                }

                                // The row number goes to the writer as a string, and the writer
                                // forms the final key from the field and that suffix.
                                FormFieldWriter.writeDate(subField, kind, value, data, String.valueOf(rowIndex));
                            } else if (subFieldKind instanceof TextKind) {
                                final String text = child.getText(subField.key);
                                if (text == null) {
                                    continue;
                                }
                                FormFieldWriter.writeText(subField, text, data, String.valueOf(rowIndex));
                            } else if (subFieldKind instanceof MarkerKind) {
                                // hasFlag returns a Boolean where null means unanswered and is
                                // skipped; false is still written.
                                final Boolean value = child.hasFlag(subField.key);
                                if (value == null) {
                                    continue;
                                }

                                FormFieldWriter.writeFlag(subField, value, data, String.valueOf(rowIndex));
                            } else {
                                // Anything other than select, date, text or marker inside a table,
                                // including EmptyKind and NestedKind, aborts the whole submission.
                                throw new IllegalArgumentException("unsupported table field " + subField);
                            }
                        }


                        // The counter advances once per child even when all of its subfields were
                        // skipped, so each row number always matches the child's position in the
                        // list.
                        rowIndex += 1;
                    }
                } else if (fieldKind instanceof TextKind) {
                    final String text = formData.getText(field.key);

                    if (text == null) {
                        continue;
                    }

                    FormFieldWriter.writeText(field, text, data, null);
                } else if (fieldKind instanceof MarkerKind) {
                    final Boolean flag = formData.hasFlag(field.key);

                    if (flag == null) {
                        continue;
                    }

                    FormFieldWriter.writeFlag(field, flag, data, null);
                } else {
                    // An unknown top-level kind aborts before any request object is built.
                    throw new IllegalArgumentException("unsupported field  " + field);
                }
            }
        }

        // branch codes for the selected insurance type
        final InsuranceType insurance = form.type;
        // These puts run after the field loop, so they overwrite any form answer stored under
        // "Sparte" or "SparteK". Only these four types set a code; a second if can never match
        // too, because each compares the same singleton.
        if (Intrinsics.areEqual(insurance, InsuranceType.HouseholdInsurance.INSTANCE)) {
            data.put("Sparte", "1");
        }

        if (Intrinsics.areEqual(insurance, InsuranceType.MotorLiabilityInsurance.INSTANCE)) {
            data.put("SparteK", "2");
        }

        if (Intrinsics.areEqual(insurance, InsuranceType.MotorCascoInsurance.INSTANCE)) {
            data.put("SparteK", "1");
        }

        if (Intrinsics.areEqual(insurance, InsuranceType.BuildingInsurance.INSTANCE)) {
            data.put("Sparte", "2");
        }

        final Object claimRequest;

        // "SMeldung" is required. If no field stored a value under it, the submission stops here.
        final String schadenmelderFunktion = data.get("SMeldung");
        if (schadenmelderFunktion == null) {
            throw new IllegalArgumentException("SMeldung darf nicht leer sein");
        }

        // The function text is only taken from "SonsFunkt" when "SMeldung" is not yes and
        // "SonsFunkt" is set. Otherwise it is the empty string, never null.
        final String schadenmelderFunktionS = !Intrinsics.areEqual(schadenmelderFunktion, ClaimFormMapper.FLAG_YES) && data.get("SonsFunkt") != null ? data.get("SonsFunkt") : "";

        final String vorname = data.get("SonsVorname");
        final String nachname = data.get("SonsName");
        final String street = data.get("SonsStrasse");
        final String pzl = data.get("SonsPLZ");
        final String ort = data.get("SonsOrt");
        final String phone = data.get("SonsTel");

        // Only null is checked, so an empty string stored by a field passes. The order matters:
        // these checks run before any type-specific data is read.
        if (
                vorname == null
                        || nachname == null
                        || street == null
                        || pzl == null
                        || ort == null
                        || phone == null
                ) {
            throw new IllegalArgumentException("Pflichtfelder von Schadenmelder dürfen nicht leer sein");
        }

        final Address schadenmelderAddress = new Address(ort, pzl, street);
        // The ClaimIssuer gets a phone number but never an email.
        final Communication schadenmelderCommunication = new Communication(phone, null);
        final ClaimIssuer schadenmelder = new ClaimIssuer(
                schadenmelderAddress,
                schadenmelderCommunication,
                schadenmelderFunktionS,
                vorname,
                nachname
        );

        final String vnFirstname = data.get("VersVorname");
        final String vnLastName = data.get("VersName");
        final String vnStreet = data.get("VersStrasse");
        final String vnPLZ = data.get("VersPLZ");
        final String vnOrt = data.get("VersOrt");
        final String vnTel = data.get("VersTel");
        // "email" is left out of the null check below, so the Insurant's Communication may carry a
        // null email.
        final String vnEmail = data.get("email");
        final String vsnr = data.get("VSNRFrag");

        if (
                vnFirstname == null
                        || vnLastName == null
                        || vnStreet == null
                        || vnPLZ == null
                        || vnOrt == null
                        || vnTel == null
                        || vsnr == null
                ) {
            throw new IllegalArgumentException("Pflichtfelder von Versicherungsnehmer dürfen nicht leer sein");
        }

        final Address vnAddress = new Address(vnOrt, vnPLZ, vnStreet);
        final Communication vnCommunication = new Communication(vnTel, vnEmail);

        final Insurant versicherungsnehmer = new Insurant(vnAddress, vnCommunication, vnFirstname, vnLastName, vsnr);

        // ClaimFormMapper.parseDate joins the three stored date parts into one string; a null
        // result means there is no usable damage date and aborts.
        final String tag = ClaimFormMapper.parseDate(
                data.get("Tag1"),
                data.get("Tag2"),
                data.get("Tag3")
        );
        if (tag == null) {
            throw new IllegalArgumentException("Tag des Schadens darf nicht leer sein");
        }

        String zeits = data.get("Zeits");
        String zeitm = data.get("Zeitm");
        final String zeitpunkt;

        // Both parts are needed: "14" and "30" give "14:30", and if either is missing the time is
        // null rather than half a value.
        if (zeits != null && zeitm != null) {
            zeitpunkt = zeits + ":" + zeitm;
        } else {
            zeitpunkt = null;
        }

        final String plz = data.get("PLZ");
        final String ortS = data.get("Ort");
        final String hergang = data.get("SHergang");
        // "SArt" is preferred, and "SUmfang" is used only when "SArt" is absent.
        final String umfang = data.get("SArt") == null ? data.get("SUmfang") : data.get("SArt");
        final String besichtigen = data.get("Sbesichtigen");
        final String tel = data.get("STel");
        // parseFlag turns the stored flag text back into a Boolean for the JSON model.
        final Boolean priorDamage = ClaimFormMapper.parseFlag(data.get("Vorschaden"));
        final Boolean policeHere = ClaimFormMapper.parseFlag(data.get("PolInfo"));
        final String policeStation = data.get("Dienst");
        final String schadentagebuch = data.get("Tageb");
        final String koerperteil = data.get("SKoerperTeil");
        final Boolean alcoholTest = ClaimFormMapper.parseFlag(data.get("Alk"));
        final Boolean bloodTest = ClaimFormMapper.parseFlag(data.get("Blutprobe"));
        final String bloodTestResult = data.get("Ergebnis");

        final DamageOrigin schadenhergang = new DamageOrigin(
                tag,
                zeitpunkt,
                plz,
                ortS,
                hergang,
                umfang,
                besichtigen,
                tel,
                priorDamage,
                policeHere,
                policeStation,
                schadentagebuch,
                koerperteil,
                alcoholTest,
                bloodTest,
                bloodTestResult
        );

        // payment
        final String bic = data.get("BIC");
        final String iban = data.get("IBAN");
        final String bank = data.get("Bank");
        final String zahlungAn = data.get("ZahlungAn");

        final BankingDetails bankVerbindung = new BankingDetails(
                bic,
                iban,
                bank,
                zahlungAn
        );

        {
            // Each supported type combines the four shared parts with its own data. Every branch
            // either assigns claimRequest exactly once or throws, which is what the final local
            // needs.
            final InsuranceType type = form.type;

            if (Intrinsics.areEqual(type, InsuranceType.BusinessInsurance.INSTANCE)) {
                final String schadenart = data.get("SGewerbeArt");
                final HouseDamage hausrat = ClaimFormMapper.readHouseDamage(data);

                final BusinessClaimData gewerbe = new BusinessClaimData(
                        schadenmelder,
                        versicherungsnehmer,
                        schadenhergang,
                        bankVerbindung,
                        schadenart,
                        hausrat
                );

                claimRequest = new GewerbeClaimRequest(gewerbe);
            } else if (Intrinsics.areEqual(type, InsuranceType.GlassInsurance.INSTANCE)) {
                // Collects up to five glass rows read from the numbered keys "Was", "Glas" and
                // "Mass".
                List damages = CollectionsKt.emptyList();

                int i = 1;
                while (true) {
                    // index takes the values 1 to 5: after index 5 is read, i is 6 and the check
                    // below ends the loop.
                    final int index = i++;

                    final String schaden = data.get("Was" + index);
                    final String glasart = data.get("Glas" + index);
                    final String mass = data.get("Mass" + index);
                    GlassDamage glasDamage = new GlassDamage(
                            schaden,
                            glasart,
                            mass
                    );

                    // A row is kept when any one of its three values is present; an all-empty row
                    // is built and then dropped.
                    if (null != schaden || null != glasart || null != mass) {
                        // CollectionsKt.plus returns a new list with the row appended, which is
                        // then copied into a fresh ArrayList.
                        damages = new ArrayList(CollectionsKt.plus(damages, glasDamage));
                    }

                    // five glass rows
                    if (i > 5) {
                        break;
                    }
                }

                final String swohn = data.get("Swohn");
                final Boolean raeume = ClaimFormMapper.parseFlag(data.get("Raeume"));
                final Boolean anderereaeume = ClaimFormMapper.parseFlag(data.get("aRaeume"));
                final String anderereaeumeText = data.get("aRaeumeText");
                final Boolean balkon = ClaimFormMapper.parseFlag(data.get("Balkon"));
                final Boolean vorbau = ClaimFormMapper.parseFlag(data.get("ngVorbau"));
                final Boolean sonstiges = ClaimFormMapper.parseFlag(data.get("ngSonstiges"));
                final Boolean vers = ClaimFormMapper.parseFlag(data.get("SturmVers"));
                final Boolean steuerab = ClaimFormMapper.parseFlag(data.get("Steuerab"));

                final GlassDamageLocation schaendort = new GlassDamageLocation(
                        swohn,
                        raeume,
                        anderereaeume,
                        anderereaeumeText,
                        balkon,
                        vorbau,
                        sonstiges,
                        vers,
                        steuerab
                );

                final GlassClaimData glas = new GlassClaimData(
                        schadenmelder,
                        versicherungsnehmer,
                        schadenhergang,
                        bankVerbindung,
                        damages,
                        schaendort
                );

                claimRequest = new GlassClaimRequest(glas);
            } else if (Intrinsics.areEqual(type, InsuranceType.LiabilityInsurance.INSTANCE)) {
                final Claimant anspruch = ClaimFormMapper.readClaimant(data);

                final String birthDay = data.get("KindGeb1");
                final String birthMonth = data.get("KindGeb2");
                final String birthYear = data.get("KindGeb3");
                // The child's birth date is not required, so a null from parseDate passes through
                // as null.
                final String childBirthDate = ClaimFormMapper.parseDate(
                        birthDay,
                        birthMonth,
                        birthYear
                );

                final String anschaffungsdatum1 = data.get("AnschDat1");
                final String anschaffungsdatum2 = data.get("AnschDat2");
                final String anschaffungsdatum3 = data.get("AnschDat3");
                final String anschaffungsdatum = ClaimFormMapper.parseDate(
                        anschaffungsdatum1,
                        anschaffungsdatum2,
                        anschaffungsdatum3
                );

                final String risiko = data.get("Wagnis");
                final String betriebsart = data.get("Betriebsart");
                final String verursacht = data.get("verursacht");
                final String verursacherLeistungen = data.get("LName");
                final Boolean verursacherSchule = ClaimFormMapper.parseFlag(data.get("Schule"));
                final String verursacherMitarbeiter = data.get("MName");
                final String verursacherMaschine = data.get("Machine");
                final String verursacherTier = data.get("Tier");
                final String verursacherHalungsrisiko = data.get("Haltung");
                final String anschaffungsobjekt = data.get("SWas");
                // "Sbesichtigen" and "STel" are also read into the shared DamageOrigin, so the
                // same answers appear twice in the liability payload.
                final String anschaffungslocation = data.get("Sbesichtigen");
                final String anschaffungsHandy = data.get("STel");
                final String preis = data.get("Preis");
                final Boolean geliehen = ClaimFormMapper.parseFlag(data.get("geliehen"));
                final Boolean gemietet = ClaimFormMapper.parseFlag(data.get("gemietet"));
                final Boolean verletzte = ClaimFormMapper.parseFlag(data.get("Verletzte"));
                final String verletzteArt = data.get("VerlArt");

                final LiabilityDamage schadenHergang = new LiabilityDamage(
                        risiko,
                        betriebsart,
                        verursacht,
                        verursacherLeistungen,
                        childBirthDate,

                        verursacherSchule,
                        verursacherMitarbeiter,
                        verursacherMaschine,
                        verursacherTier,
                        verursacherHalungsrisiko,
                        anschaffungsobjekt,

                        anschaffungslocation,
                        anschaffungsHandy,
                        preis,
                        anschaffungsdatum,
                        geliehen,
                        gemietet,
                        verletzte,
                        verletzteArt
                );

                final HaftpflichtClaimData haftpflicht = new HaftpflichtClaimData(
                        schadenmelder,
                        versicherungsnehmer,
                        schadenhergang,
                        bankVerbindung,
                        anspruch,
                        schadenHergang
                );

                claimRequest = new HaftpflichtClaimRequest(haftpflicht);
            } else if (Intrinsics.areEqual(type, InsuranceType.HouseholdInsurance.INSTANCE)) {
                final HouseDamage houseDamage = ClaimFormMapper.readHouseDamage(data);

                final HouseClaimData hausrat = new HouseClaimData(
                        schadenmelder,
                        versicherungsnehmer,
                        schadenhergang,
                        bankVerbindung,
                        houseDamage
                );

                claimRequest = new HouseClaimRequest(hausrat);
            } else if (Intrinsics.areEqual(type, InsuranceType.MotorLiabilityInsurance.INSTANCE)) {
                final Driver fahrer = ClaimFormMapper.readDriver(data);
                final Car fahrzeug = ClaimFormMapper.readCar(data);
                final Claimant anspruch = ClaimFormMapper.readClaimant(data);

                final String registrationDay = data.get("AnsErstZul1");
                final String registrationMonth = data.get("AnsErstZul2");
                final String registrationYear = data.get("AnsErstZul3");
                final String ansErstZul = ClaimFormMapper.parseDate(
                        registrationDay,
                        registrationMonth,
                        registrationYear
                );

                final String ansFahrzeug = data.get("AnsFahrzeug");
                final String ansAmtKZ = data.get("AnsAmtlKZ");

                // The other party's vehicle carries only the description, plate and first
                // registration date; the other four Car values stay null.
                final Car ansFahrzeugCar = new Car(
                        ansFahrzeug,
                        ansAmtKZ,
                        ansErstZul,
                        null,
                        null,
                        null,
                        null
                );

                final KfzLiabilityClaimData kfzHaftpflicht = new KfzLiabilityClaimData(
                        schadenmelder,
                        versicherungsnehmer,
                        schadenhergang,
                        bankVerbindung,
                        fahrer,
                        fahrzeug,
                        anspruch,
                        ansFahrzeugCar
                );

                claimRequest = new KfzHaftpflichtClaimRequest(kfzHaftpflicht);
            } else if (Intrinsics.areEqual(type, InsuranceType.MotorCascoInsurance.INSTANCE)) {
                final Driver fahrer = ClaimFormMapper.readDriver(data);
                final Car fahrzeug = ClaimFormMapper.readCar(data);

                final KFZKaskoClaimData kasko = new KFZKaskoClaimData(
                        schadenmelder,
                        versicherungsnehmer,
                        schadenhergang,
                        bankVerbindung,
                        fahrer,
                        fahrzeug
                );

                claimRequest = new KfzKaskoClaimRequest(kasko);
            } else if (Intrinsics.areEqual(type, InsuranceType.AccidentInsurance.INSTANCE)) {

                // None of the injured person's fields are checked, so Address and Communication
                // may hold nulls.
                final String nachnameSc = data.get("VerlName");
                final String vornameSc = data.get("VerlVorname");
                final String ortSc = data.get("VerlOrt");
                final String pzlSc = data.get("VerlPLZ");
                final String streetSc = data.get("VerlStrasse");
                final Address adresse = new Address(
                        ortSc,
                        pzlSc,
                        streetSc
                );
                final String telSc = data.get("VerlTel");
                final Communication communicationD = new Communication(
                        telSc,
                        null
                );
                final Injured verletzter = new Injured(
                        nachnameSc,
                        vornameSc,
                        adresse,
                        communicationD
                );

                final String fromDay = data.get("aTag1");
                final String fromMonth = data.get("aTag2");
                final String fromYear = data.get("aTag3");
                // The treatment start and end dates are optional; each is null if parseDate cannot
                // form it.
                final String vonString = ClaimFormMapper.parseDate(
                        fromDay,
                        fromMonth,
                        fromYear
                );

                final String toDay = data.get("bTag1");
                final String toMonth = data.get("bTag2");
                final String toYear = data.get("bTag3");
                final String bisString = ClaimFormMapper.parseDate(
                        toDay,
                        toMonth,
                        toYear
                );

                final String krankenhaus = data.get("Krankenhaus");

                // treating doctor
                final String arzt_ort = data.get("ArztOrt");
                final String arzt_plz = data.get("ArztPLZ");
                final String arzt_street = data.get("ArztStrasse");
                final Address adresse_arzt = new Address(
                        arzt_ort,
                        arzt_plz,
                        arzt_street
                );
                final String telD = data.get("ArztTel");
                final Communication arzt_communication = new Communication(
                        telD,
                        null
                );
                final String nachnameArzt = data.get("ArztName");
                final String vornameArzt = data.get("ArztVorname");

                final Doctor arzt = new Doctor(
                        adresse_arzt,
                        arzt_communication,
                        nachnameArzt,
                        vornameArzt
                );

                final Treatment behandlung = new Treatment(
                        krankenhaus,
                        arzt,
                        vonString,
                        bisString
                );

                final String frueherUnfall = data.get("UnfallVerlFrueher");
                final Boolean entschaedigung = ClaimFormMapper.parseFlag(data.get("Entschaedigung"));
                final String vers = data.get("Versicherer");
                final String ze = data.get("Aktenz");
                final String vt = data.get("Zeitpunkt");

                final PreviousAccidents fruehere_ereignisse = new PreviousAccidents(
                        frueherUnfall,
                        entschaedigung,
                        vers,
                        ze,
                        vt
                );

                final Boolean unfallVers = ClaimFormMapper.parseFlag(data.get("weitereUnfallVers"));
                final String ges = data.get("Gesellschaft");
                final String az = data.get("Aktenz2");
                final Boolean krankenvers = ClaimFormMapper.parseFlag(data.get("Krankenversicherer"));

                final OtherInsurances weitereVersicherungen = new OtherInsurances(
                        unfallVers,
                        ges,
                        az,
                        krankenvers
                );

                final AccidentClaimData unfall = new AccidentClaimData(
                        schadenmelder,
                        versicherungsnehmer,
                        schadenhergang,
                        bankVerbindung,
                        verletzter,
                        behandlung,
                        fruehere_ereignisse,
                        weitereVersicherungen
                );

                claimRequest = new AccidentClaimRequest(unfall);
            } else if (Intrinsics.areEqual(type, InsuranceType.BuildingInsurance.INSTANCE)) {
                final HouseDamage hausrat = ClaimFormMapper.readHouseDamage(data);

                final HouseDamageClaimData gebaeude = new HouseDamageClaimData(
                        schadenmelder,
                        versicherungsnehmer,
                        schadenhergang,
                        bankVerbindung,
                        hausrat
                );

                claimRequest = new HouseDamageClaimRequest(gebaeude);
            } else if (type instanceof InsuranceType.CustomInsuranceType) {
                throw new IllegalArgumentException("Sonstige Versicherungen sind nicht unterstützt");
            } else if (Intrinsics.areEqual(type, InsuranceType.TravelInsurance.INSTANCE)) {
                throw new IllegalArgumentException("Reiseversicherung ist nicht unterstützt");
            } else if (Intrinsics.areEqual(type, InsuranceType.LegalInsurance.INSTANCE)) {
                throw new IllegalArgumentException("Rechtsschutz ist nicht unterstützt");
            } else if (Intrinsics.areEqual(type, InsuranceType.VspInsurance.INSTANCE)) {
                throw new IllegalArgumentException("Vermögenssicherungspolice ist nicht unterstützt");
            } else if (Intrinsics.areEqual(type, InsuranceType.MotorInsurance.INSTANCE)) {
                throw new IllegalArgumentException("Kraftfahrzeug ist nicht unterstützt");
            } else {
                // Any other InsuranceType value ends here, before any JSON is built.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }

        // JSON instance derived from the default one, with two options switched on
        final Json json = JsonKt.Json(Json.Default, jsonBuilder -> {
            jsonBuilder.setEncodeDefaults(true);
            jsonBuilder.setAllowStructuredMapKeys(true);
            return kotlin.Unit.INSTANCE;
        });

        final String requestJson;

        final InsuranceType serializedType = form.type;
        final SerializationStrategy serializer;
        final Object serializedRequest;
        // The serializer must match the class built above for the same type. Each cast relies on
        // the first dispatch having made that class for this type.
        if (Intrinsics.areEqual(serializedType, InsuranceType.BusinessInsurance.INSTANCE)) {
            serializer = GewerbeClaimRequest.GewerbeClaimRequestSerializer.INSTANCE;
            serializedRequest = ((GewerbeClaimRequest) claimRequest);
        } else if (Intrinsics.areEqual(serializedType, InsuranceType.GlassInsurance.INSTANCE)) {
            serializer = GlassClaimRequest.GlassClaimRequestSerializer.INSTANCE;
            serializedRequest = ((GlassClaimRequest) claimRequest);
        } else if (Intrinsics.areEqual(serializedType, InsuranceType.LiabilityInsurance.INSTANCE)) {
            serializer = HaftpflichtClaimRequest.HaftpflichtClaimRequestSerializer.INSTANCE;
            serializedRequest = ((HaftpflichtClaimRequest) claimRequest);
        } else if (Intrinsics.areEqual(serializedType, InsuranceType.HouseholdInsurance.INSTANCE)) {
            serializer = HouseClaimRequest.Serializer.INSTANCE;
            serializedRequest = ((HouseClaimRequest) claimRequest);
        } else if (Intrinsics.areEqual(serializedType, InsuranceType.MotorLiabilityInsurance.INSTANCE)) {
            serializer = KfzHaftpflichtClaimRequest.KfzHaftpflichtClaimRequestSerializer.INSTANCE;
            serializedRequest = ((KfzHaftpflichtClaimRequest) claimRequest);
        } else if (Intrinsics.areEqual(serializedType, InsuranceType.MotorCascoInsurance.INSTANCE)) {
            serializer = KfzKaskoClaimRequest.KfzKaskoClaimRequestSerializer.INSTANCE;
            serializedRequest = ((KfzKaskoClaimRequest) claimRequest);
        } else if (Intrinsics.areEqual(serializedType, InsuranceType.AccidentInsurance.INSTANCE)) {
            serializer = AccidentClaimRequest.Serializer.INSTANCE;
            serializedRequest = ((AccidentClaimRequest) claimRequest);
        } else if (Intrinsics.areEqual(serializedType, InsuranceType.BuildingInsurance.INSTANCE)) {
            serializer = HouseDamageClaimRequest.HouseDamageClaimRequestSerializer.INSTANCE;
            serializedRequest = ((HouseDamageClaimRequest) claimRequest);
        } else {
            throw new IllegalArgumentException("Sonstige Versicherungen sind nicht unterstützt");
        }

        // The JSON is fully encoded before any file is checked or any connection is opened.
        requestJson = json.encodeToString(serializer, serializedRequest);

        {
            final String url = this.endpoint;

            final List<ClaimAttachment> attachmentList;

            final List<String> formNames = this.attachmentBodyPartNames;
            int idx = 0;

            // With no attachments, the request carries only the JSON part.
            if (attachments.isEmpty()) {
                attachmentList = Collections.emptyList();
            } else {
                attachmentList = new ArrayList<>(attachments.size());
                for (final File file : attachments) {
                    // getExtension returns the text after the last dot, or an empty string when
                    // there is none; that empty string falls to the default case and throws.
                    final String extension = FilesKt.getExtension(file);

                    if (extension == null) {
                        throw new IllegalArgumentException("unsupported image type: " + file);
                    }
                    final MediaType type;
                    // The match is case-sensitive, so "photo.PNG" or "scan.JPG" is rejected as an
                    // unsupported type.
                    switch (extension) {
                        case "png":
                            type = MediaType.get("image/png");
                            break;
                        case "jpeg":
                            type = MediaType.get("image/jpeg");
                            break;
                        case "jpg":
                            type = MediaType.get("image/jpeg");
                            break;
                        default:
                            throw new IllegalArgumentException("unsupported image type: " + file);
                    }

                    // test for existence and contents
                    if (!(file.exists() && file.length() > 0)) {
                        throw new IllegalStateException("invalid file " + file + "  exists: " + file.exists() + " length: " + file.length());
                    }

                    // This body reads the file when the request is written, so the file must still
                    // exist and be readable until execute() returns.
                    final RequestBody body = RequestBody.create(file, type);

                    final String name = formNames.get(idx);

                    // The file name comes from the position and extension only: the first
                    // attachment "x.jpg" is sent as "1.jpg" and the second, if ".png", as "2.png".
                    // The original file name is not sent.
                    attachmentList.add(new ClaimAttachment(body, idx+1 + "." + extension, name));

                    idx+=1;
                }
            }

            // Logs the target before sending; the completion message below marks success.
            FLog.logDebug("ClaimApiClient", "POST: " + url);
            final Request.Builder request = new Request.Builder();

            request.url(url);
            // Accept headers ask for HTML or XML, which fits the text check on the response body
            // below.
            request.addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
            request.addHeader("Accept-Charset", "UTF-8,*;q=0.5");
            request.addHeader("Accept-Language", "en-US,en;q=0.8,de-DE;q=0.6,de;q=0.4");

            final MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            // FORM makes the body multipart/form-data.
            multipartBuilder.setType(MultipartBody.FORM);
            // The claim JSON is always the first part, named "schadenmeldung", and the attachments
            // follow in the order they were given.
            multipartBuilder.addPart(
                    Headers.of("Content-Disposition", "form-data; name=\"schadenmeldung\""),
                    RequestBody.create(requestJson.getBytes(StandardCharsets.UTF_8), JSON_MEDIA_TYPE)
            );

            for (final ClaimAttachment a : attachmentList) {
                final String name = a.name;
                final String fileName = a.fileName;
                final RequestBody body = a.body;

                // A null entry in attachmentBodyPartNames is caught here, before it reaches the
                // multipart builder.
                if (name == null) {
                    throw new NullPointerException("name == null");
                }

                // Part name and file name are quoted into the Content-Disposition header:
                // form-data; name="..."; filename="...".
                multipartBuilder.addFormDataPart(name, fileName, body);
            }

            final MultipartBody part = multipartBuilder.build();

            request.method("POST", part);

            // execute() runs synchronously; connection failures surface as IOException from
            // submitClaim.
            final Response response = httpClient.newCall(request.build()).execute();

            final int code = response.code();

            // Only 2xx codes pass. For any other code the response is closed before throwing, so
            // the connection is released.
            if (SUCCESS_CODES.getFirst() > code || code > SUCCESS_CODES.getLast()) {
                response.close();
                throw new InvalidInputException("invalid response code for " + url);
            }

            final ResponseBody responseBody = response.body();


            String responseBodyText;
            if (responseBody == null) {
                responseBodyText = "";
            } else {
                // string() decodes with the body's charset and closes the body on both paths.
                responseBodyText = responseBody.string();
                if (responseBodyText == null) {
                    responseBodyText = "";
                }
            }

            // The check is case-sensitive. A 2xx reply without this text is still a failure, and
            // its body is logged for diagnosis.
            if (StringsKt.contains(responseBodyText, "Vielen Dank", false)) {
                FLog.logDebug("ClaimApiClient", "POST: " + url + " completed");
            } else {
                FLog.logDebug("ClaimApiClient", "unexpected response:\n " + responseBodyText);
                throw new InvalidInputException("response does not contain 'Vielen Dank'");
            }
        }
    }

    /**
     * Stores the arguments as given. The attachment names are read by position on each submitClaim
     * call, and the endpoint is used both as the POST URL and in messages.
     */
    public ClaimApiClient(List<String> attachmentBodyPartNames, OkHttpClient httpClient, String endpoint) {
        this.attachmentBodyPartNames = attachmentBodyPartNames;
        this.httpClient = httpClient;
        this.endpoint = endpoint;
    }
}
