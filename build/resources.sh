#!/bin/bash
# Prepares the build: the source tree less the left-out files, the AARs' classes on the
# class path, and one aapt run over the app's res/ and the libraries' res/ that writes R.
set -e
B="$1"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk

# 1. sources: src/main/java less build/excluded-files.txt (a path per line, then '#' and why)
rm -rf "$B/filtered-src"; mkdir -p "$B/filtered-src"
sed -e 's/[[:space:]]*#.*$//' -e '/^[[:space:]]*$/d' -e 's#^src/main/java/#./#' "${EXCLUDED_LIST:-$ROOT/build/excluded-files.txt}" > "$B/excluded.lst"
tar -C "$ROOT/src/main/java" -cf - --exclude-from="$B/excluded.lst" . | tar -C "$B/filtered-src" -xf -
# the tests, less those that need a left-out file
rm -rf "$B/filtered-test"; mkdir -p "$B/filtered-test"
sed -e 's/[[:space:]]*#.*$//' -e '/^[[:space:]]*$/d' -e 's#^src/test/java/#./#' "${EXCLUDED_LIST:-$ROOT/build/excluded-files.txt}" > "$B/excluded-tests.lst"
[ -d "$ROOT/src/test/java" ] && tar -C "$ROOT/src/test/java" -cf - --exclude-from="$B/excluded-tests.lst" . | tar -C "$B/filtered-test" -xf -

# 2. the AARs' classes: main ones into classes/, test ones (androidx.test) into test-classes/
mkdir -p "$B/classes" "$B/test-classes" "$B/aar-res" "$B/aar-classes" "$B/aar-test-classes"
PKGS=()
RES_ARGS=()
for a in "$B"/aar/*.aar; do
  name=$(basename "$a" .aar); d="$B/aar/$name"
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  dest="$B/aar-classes"; case "$name" in monitor*|espresso*) dest="$B/aar-test-classes";; esac
  if [ ! -e "$d/.unpacked" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$dest"; done
    touch "$d/.unpacked"
  fi
  [ "$dest" = "$B/aar-test-classes" ] && continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    r="$B/aar-res/$name"
    if [ ! -d "$r" ]; then
      cp -r "$d/res" "$r"
      # three rewrites that Debian's aapt needs to read these libraries' res/
      find "$r" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$r" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    RES_ARGS+=(-S "$r")
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done

cp -rlf "$B/aar-classes/." "$B/classes/"; cp -rlf "$B/aar-test-classes/." "$B/test-classes/"

# 3. aapt: the app's res/ first, the libraries' after it; R for the app and each library package
mkdir -p "$B/generated-sources/r"
APP_RES=()
[ -d "$ROOT/src/main/res" ] && APP_RES=(-S "$ROOT/src/main/res")
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
# app.R and app.breadcrumb.R: names some files import for the app's own R
PKGS+=(app app.breadcrumb)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" "${APP_RES[@]}" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$B/generated-sources/r" -F "$B/resources.ap_" --extra-packages "$EXTRA"

# 4. where Robolectric finds the resources
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.galletor.reprime
PROPS
