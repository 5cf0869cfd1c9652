#!/usr/bin/env python3
"""One-off generator: lists every concrete Activity, Service, BroadcastReceiver and ContentProvider class of the
sources and writes src/main/AndroidManifest.xml with them. Run from the project root: python3 tools/genmanifest.py"""
import os, re
ROOTS = {
    'activity': {'Activity', 'AppCompatActivity', 'FragmentActivity', 'ComponentActivity', 'ListActivity', 'PreferenceActivity'},
    'service': {'Service', 'IntentService', 'LifecycleService', 'JobService', 'FirebaseMessagingService', 'JobIntentService'},
    'receiver': {'BroadcastReceiver'},
    'provider': {'ContentProvider', 'FileProvider'},
}
classes = {}  # fqcn -> (super simple/fq, abstract, file)
simple = {}
for base in ('src/main/java', 'stubs'):
    for root, _, fs in os.walk(base):
        for f in fs:
            if not f.endswith(('.kt', '.java')) or re.search(r'\.\d+\.(kt|java)$', f):
                continue
            t = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
            pkg = m.group(1) if m else ''
            for m in re.finditer(r'^((?:public |internal |open |abstract |final |private )*)class\s+(\w+)(?:<[^>{]*>)?(?:\s*(?:@\w+\s*)?(?:constructor)?\s*\([^{]*?\))?\s*(?::\s*([\w.]+)|extends\s+([\w.]+))', t, re.M):
                mods, name, sup = m.group(1), m.group(2), m.group(3) or m.group(4)
                fq = pkg + '.' + name
                classes[fq] = (sup, 'abstract' in mods, t, pkg)
                simple.setdefault(name, []).append(fq)
def resolve(sup, t, pkg):
    if '.' in sup:
        return sup
    m = re.search(r'^\s*import\s+([\w.]+\.%s)\s*;?\s*$' % sup, t, re.M)
    if m:
        return m.group(1)
    if pkg + '.' + sup in classes:
        return pkg + '.' + sup
    return sup
def kind(fq, seen=()):
    if fq in seen or fq not in classes:
        return None
    sup, _, t, pkg = classes[fq]
    s = resolve(sup, t, pkg)
    for k, roots in ROOTS.items():
        if s.split('.')[-1] in roots and (s not in classes):
            return k
    return kind(s, seen + (fq,))
out = {k: [] for k in ROOTS}
for fq, (sup, abstract, t, pkg) in sorted(classes.items()):
    if abstract:
        continue
    k = kind(fq)
    if k:
        out[k].append(fq)
AUTH = {'BpProvider': 'com.evvelor.jalrelia.com.evvelor.bp.fileprovider',
        'BodyFatScaleProvider': 'com.evvelor.jalrelia.com.evvelor.lib.bodyfat.fileprovider',
        'ExFileProvider': 'com.evvelor.jalrelia.com.evvelor.ixnedex.fileprovider',
        'ViFileProvider': 'com.evvelor.jalrelia.fileProvider',
        'DuoEkFileProvider': 'com.evvelor.jalrelia.com.evvelor.lib.duoek.fileprovider',
        'OxySmartProvider': 'com.evvelor.jalrelia.com.evvelor.lib.oxysmart.fileprovider'}
# services that their callers bind by action
ACTIONS = {'com.evvelor.ixnedex.bluetooth.BleUtils': 'com.evvelor.ixnedex.bluetooth.BleUtils',
           'com.evvelor.ixnedex.bluetooth.BTUtils': 'com.evvelor.azur.BTUtils'}
PERMS = ['INTERNET', 'ACCESS_NETWORK_STATE', 'ACCESS_WIFI_STATE', 'CHANGE_WIFI_STATE', 'BLUETOOTH', 'BLUETOOTH_ADMIN',
         'BLUETOOTH_SCAN', 'BLUETOOTH_CONNECT', 'BLUETOOTH_ADVERTISE', 'ACCESS_COARSE_LOCATION', 'ACCESS_FINE_LOCATION',
         'CAMERA', 'RECORD_AUDIO', 'POST_NOTIFICATIONS', 'READ_EXTERNAL_STORAGE', 'WRITE_EXTERNAL_STORAGE', 'VIBRATE',
         'WAKE_LOCK', 'FOREGROUND_SERVICE']
lines = []
for k in ('activity', 'service', 'receiver', 'provider'):
    for fq in out[k]:
        name = fq.split('.')[-1]
        if fq == 'com.evvelor.jalrelia.splash.SplashActivity':
            lines.append('    <activity android:name="%s" android:exported="true" android:theme="@style/ViTheme_Splash">\n'
                         '      <intent-filter>\n        <action android:name="android.intent.action.MAIN"/>\n'
                         '        <category android:name="android.intent.category.LAUNCHER"/>\n      </intent-filter>\n'
                         '    </activity>' % fq)
        elif fq in ACTIONS:
            lines.append('    <service android:name="%s" android:exported="false">\n      <intent-filter>\n'
                         '        <action android:name="%s"/>\n      </intent-filter>\n    </service>' % (fq, ACTIONS[fq]))
        elif k == 'provider':
            lines.append('    <provider android:name="%s" android:authorities="%s" android:grantUriPermissions="true" android:exported="false">\n'
                         '      <meta-data android:name="android.support.FILE_PROVIDER_PATHS" android:resource="@xml/file_path"/>\n'
                         '    </provider>' % (fq, AUTH.get(name, 'com.evvelor.jalrelia.' + name.lower())))
        else:
            lines.append('    <%s android:name="%s" android:exported="false"/>' % (k, fq))
manifest = ('<?xml version="1.0" encoding="utf-8"?>\n'
            '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.evvelor.jalrelia"\n'
            '    android:versionCode="1" android:versionName="1.0">\n'
            + ''.join('  <uses-permission android:name="android.permission.%s"/>\n' % p for p in PERMS)
            + '  <application\n      android:name="com.evvelor.jalrelia.application.MainApp"\n'
              '      android:label="@string/app_name"\n      android:icon="@mipmap/ic_launcher"\n'
              '      android:theme="@style/ViTheme"\n      android:allowBackup="false">\n'
            + '\n'.join(lines) + '\n  </application>\n</manifest>\n')
open('src/main/AndroidManifest.xml', 'w').write(manifest)
print(len(lines), 'components')
